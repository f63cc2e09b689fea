/*
 * Service contract for CompanyInfo that adds nothing beyond the generic base operations.
 */
package com.lanlador.beautiHouse.system.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.system.model.CompanyInfo;

public interface ICompanyInfoService extends IBaseService<CompanyInfo> {

}
