/*
 * Exposes one read-only endpoint that returns whatever the SrcPlatform service's get() yields.
 */
package com.bravobex.order.src.platform;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("srcPlatform")
public class SrcPlatformController {
	
	@Autowired
	private SrcPlatformService srcPlatformServicer;
	
	@RequestMapping(method=RequestMethod.GET, value="list")
	@ResponseBody
	public List<SrcPlatform> getList(){
		return this.srcPlatformServicer.get();
	}
}
