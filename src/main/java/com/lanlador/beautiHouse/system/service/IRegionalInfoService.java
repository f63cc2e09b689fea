/*
 * Region service: base CRUD plus region lists scoped to a user, city and province lists filtered
 * by tree level and opening flag, and checks on the opening status of a parent and of children.
 */
package com.lanlador.beautiHouse.system.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.system.model.RegionalInfo;

import java.util.List;

public interface IRegionalInfoService extends IBaseService<RegionalInfo> {

	List<RegionalInfo> getListByUserId(String userId);

	List<RegionalInfo> getCity();

	List<RegionalInfo> getEnableCityAndProvince();

	List<RegionalInfo> getEnableCity();

	boolean checkParentStatus(RegionalInfo entity);

	boolean checkEnableChild(RegionalInfo entity);
}
