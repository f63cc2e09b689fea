/*
 * Serves the extension list page and its data: getIndex returns the view name, and getPage reads a
 * PageQuery<Extension> from the JSON request body and returns the page built by IExtensionService
 * as JSON.
 */
package com.lanlador.beautiHouse.other.controller;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.other.model.Extension;
import com.lanlador.beautiHouse.other.service.IExtensionService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("extension")
public class ExtensionAction extends AbstractAction<Extension>{

	@Autowired
	private IExtensionService extensionService;	

	@RequestMapping("/index")
	public String getIndex(){
		return "/other/extension/index";
	}

	@RequestMapping("/getPage")
	@ResponseBody
	public Page<Extension> getPage(@RequestBody PageQuery<Extension> proc){
		
		
		return extensionService.getPage(proc);

	}

}
