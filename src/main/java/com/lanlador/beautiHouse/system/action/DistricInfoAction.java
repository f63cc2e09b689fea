/*
 * Endpoints for district records: a paged JSON query and a batch save that deletes, inserts or
 * updates each submitted row.
 */
package com.lanlador.beautiHouse.system.action;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.system.model.DistricInfo;
import com.lanlador.beautiHouse.system.service.IDistricInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/distric")
public class DistricInfoAction extends AbstractAction<DistricInfo>{
	
	@Autowired
	private IDistricInfoService districInfoService;
	
	@RequestMapping("/getPage")
	@ResponseBody
	public Page<DistricInfo> getPage(@RequestBody PageQuery<DistricInfo> proc){
		
		return districInfoService.getPage(proc);
	}
	
	@RequestMapping("/save")
	@ResponseBody
	public String save(@RequestBody DistricInfo[] entitys) {
		// Rows are handled in array order. A row whose state is "removed" is deleted, and a row
		// with any other state is saved. state must not be null, or equals throws
		// NullPointerException.
		for (int i = 0; i < entitys.length; i++) {
			DistricInfo model = entitys[i];
			if (model.getState().equals("removed"))
				districInfoService.delete(model);
			else {
				// A row without an id gets one from rand() before saving, so new rows are stored
				// under a generated id.
				if (model.getId() == null || "".equals(model.getId()))
					model.setId(districInfoService.rand());
				districInfoService.saveOrUpdate(model);
			}
		}
		return "ok";
	}
	
	
}
