/*
 * Service contract for aunt certificate records; it adds nothing beyond the inherited generic
 * base-service operations.
 */
package com.lanlador.beautiHouse.objectManager.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.objectManager.model.AuntCertificateInfo;

public interface IAuntCertificateInfoService extends IBaseService<AuntCertificateInfo> {

}
