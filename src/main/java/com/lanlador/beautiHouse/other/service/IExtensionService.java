package com.lanlador.beautiHouse.other.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.other.model.Extension;

/**
 * 推广服务
 */
public interface IExtensionService extends IBaseService<Extension> {}
