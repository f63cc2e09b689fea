/*
 * Gold coin record service that adds nothing to the generic base operations.
 */
package com.lanlador.beautiHouse.member.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.member.model.GoldCoinInfo;

public interface IGoldCoinInfoService extends IBaseService<GoldCoinInfo> {
}
