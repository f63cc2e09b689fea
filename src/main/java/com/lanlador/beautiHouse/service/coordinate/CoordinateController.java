/*
 * Maps Service/Coordinate/report. Spring binds the request parameters into a CoordinateInfo plus
 * the weChartId and corpID strings, and the handler answers with a fixed body. The class extends
 * AbstractAction typed on CoordinateInfo.
 */
package com.lanlador.beautiHouse.service.coordinate;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.objectManager.service.IAuntManagerService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 接收上传的经纬度坐标 controller
 * 
 */
@Controller
@RequestMapping("Service/Coordinate")
public class CoordinateController extends AbstractAction<CoordinateInfo> {

	@Autowired
	private IAuntManagerService auntManagerService;
	@Autowired
	private ICoordinateInfoService coordinateInfoService;
	
	
	// 目前只应答，不保存坐标
	@RequestMapping("/report")
	@ResponseBody
	public String report(CoordinateInfo coordinate,String weChartId,String corpID){
		// Because of @ResponseBody, the literal is written as the response text instead of being
		// resolved as a view name.
		return "success";
	}
}
