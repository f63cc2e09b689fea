/*
 * Exposes the order log view and two JSON reads over IOrderLogService: a paged query taken from a
 * PageQuery body, and the full log list of one order.
 */
package com.lanlador.beautiHouse.order.action;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.order.model.OrderLog;
import com.lanlador.beautiHouse.order.service.IOrderLogService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Controller - 订单日志表
 */
@Controller
@RequestMapping("orderLog")
public class OrderLogAction extends AbstractAction<OrderLog> {
    @Autowired
    private IOrderLogService orderLogService;

    @RequestMapping("/index")
    public String getIndex(){
        return  "/orderManager/logIndex";
    }

    /**
     * 获取分页
     *
     * @param entity
     *            多条件查询对象
     * @return 符合多条件的详情列表
     */
    @RequestMapping("/getPage")
    @ResponseBody
    public Page<OrderLog> getPage(@RequestBody PageQuery<OrderLog> entity) {
        // The PageQuery body is handed on unchanged, so paging and filters come entirely from the
        // caller.
        return orderLogService.getPage(entity);
    }

    /***
     * 根据订单id查询订单日志
     */
    @RequestMapping("/getList")
    @ResponseBody
    public List<OrderLog> getList(String orderId){
        // An OrderLog built from orderId is passed as the query object; a missing parameter passes
        // null.
        return orderLogService.getList(new OrderLog(orderId));
    }

}
