/*
 * Service contract for CoinConfigure records, taking every operation from the generic IBaseService
 * unchanged.
 */
package com.lanlador.beautiHouse.configurationManager.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.configurationManager.model.CoinConfigure;

public interface ICoinConfigureService extends IBaseService<CoinConfigure>{

}
