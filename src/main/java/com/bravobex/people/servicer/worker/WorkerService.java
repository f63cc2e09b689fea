package com.bravobex.people.servicer.worker;

import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.bravobex.order.OrderVO;
import com.bravobex.page.ReducedPage;
import com.bravobex.service.BusinessService;

import java.util.List;

/**
 * WorkerService
 * 用于管理Worker的业务接口。
 * 包括：
 * <ul>
 * <li>获取订单分页数据</li>
 * <li>获取未响应的订单</li>
 * </ul>
 */
public interface WorkerService extends BusinessService<Worker>{
    
    /**
     * 获取：分页数据
     * @param worker_id 工作者
     * @param next_page_index 分页号
     * @param order_status_code 订单状态
     * @return ReducedPage<OrderInfo> 分页数据
     */
    public ReducedPage<OrderInfo> getReducedPage(String worker_id, Integer next_page_index,Integer order_status_code);
    /**
     * 获取：未响应的订单
     * @param workerId 工作者
     * @return List<OrderVO> 订单
     */
    public List<OrderVO> getUnresponsiveOrder(String workerId);
    
}
