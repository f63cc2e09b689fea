/*
 * Web endpoints for status-log rows. index returns the view name of the grid page, and list loads
 * every log through the service, converts each one to a VO and wraps the result in a Pager for the
 * grid.
 */
package com.bravobex.order.worker.status.log;

import com.bravobex.pagination.Pager;
import com.bravobex.util.ListUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("order/worker/status/log")
public class OrderWorkerStatusLogController
{
	@Autowired
	private OrderWorkerStatusLogService orderWorkerStatusLogServicer;
	
	@RequestMapping(method=RequestMethod.GET, value = "index")
	public String getIndex()
	{
		return "/orderWorkerStatusLog/bsgrid";
	}
	
	@RequestMapping(value = "list")
	@ResponseBody
	public Pager<OrderWorkerStatusLogVO> getList(Integer curPage)
	{
		Pager<OrderWorkerStatusLogVO> pager = new Pager<>();
		
		List<OrderWorkerStatusLog> list = orderWorkerStatusLogServicer.get();
		
		// Conversion relies on each entity's toVO, so each row carries its order, worker and
		// status as value objects.
		List<OrderWorkerStatusLogVO> data = new ListUtils<OrderWorkerStatusLogVO>().toVOList(list);
		
		pager.setCurPage(curPage);
		pager.setData(data);
		pager.setSuccess(true);
		// totalRows equals the size of the converted list, which is every row the service
		// returned.
		pager.setTotalRows(data.size());
		
		return pager;
	}
}
