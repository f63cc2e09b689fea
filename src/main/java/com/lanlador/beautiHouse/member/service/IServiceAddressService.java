/*
 * Service address service that adds nothing to the generic base operations.
 */
package com.lanlador.beautiHouse.member.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.member.model.ServiceAddress;

public interface IServiceAddressService extends IBaseService<ServiceAddress> {
}
