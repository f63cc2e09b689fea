/*
 * Service contract for TopUpPolicyConfiguration records, taking every operation from the generic
 * IBaseService with nothing added.
 */
package com.lanlador.beautiHouse.configurationManager.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.configurationManager.model.TopUpPolicyConfiguration;

public interface ITopUpPolicyConfigurationService extends IBaseService<TopUpPolicyConfiguration>{

}
