/*
 * Service contract for DistricInfo that adds nothing beyond the generic base operations.
 */
package com.lanlador.beautiHouse.system.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.system.model.DistricInfo;

public interface IDistricInfoService extends IBaseService<DistricInfo> {

}
