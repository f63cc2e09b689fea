/*
 * Registers a controller under the auntCertificate path and types it to AuntCertificateInfo
 * through AbstractAction. The certificate service is injected, but this class declares no handler
 * methods of its own.
 */
package com.lanlador.beautiHouse.objectManager.action;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.objectManager.model.AuntCertificateInfo;
import com.lanlador.beautiHouse.objectManager.service.IAuntCertificateInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("auntCertificate")
public class AuntCertificateInfoAction extends AbstractAction<AuntCertificateInfo>{
	
	@Autowired
	private IAuntCertificateInfoService auntCertificateInfoService;
}
