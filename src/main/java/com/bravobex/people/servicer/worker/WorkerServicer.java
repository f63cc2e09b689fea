/*
 * Serves a worker's orders. Paging delegates to OrderService. The unresponsive-order lookup
 * queries OrderAuntService with an OrderAunt example carrying the worker id and the unresponsive
 * status id, then converts each linked OrderInfo to an OrderVO. getDataAccesser hands the injected
 * WorkerAccess to the inherited BusinessServicer operations.
 */
package com.bravobex.people.servicer.worker;

import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.mrchabo.order.aunt.OrderAunt;
import com.lanlador.mrchabo.order.aunt.OrderAuntService;
import com.bravobex.dao.DataAccess;
import com.bravobex.order.OrderService;
import com.bravobex.order.OrderVO;
import com.bravobex.order.worker.status.OrderWorkerStatusConstants;
import com.bravobex.page.ReducedPage;
import com.bravobex.service.BusinessServicer;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * WorkerServicer
 * 用于管理Worker的业务实现。
 * 包括：
 * <ul>
 * <li>获取订单分页数据</li>
 * <li>获取未响应的订单</li>
 * </ul>
 */
@Service
@Transactional
public class WorkerServicer extends BusinessServicer<Worker> implements WorkerService {
    
    private static final long serialVersionUID = 1l;
    @Autowired
    private WorkerAccess workerAccesser;
    @Autowired
    private OrderService orderServicer;
    @Autowired
    private OrderAuntService orderAuntServicer;
    
    
    @Override
    public DataAccess<Worker> getDataAccesser() {
        return workerAccesser;
    }

    @Override
    public ReducedPage<OrderInfo> getReducedPage(String worker_id,
            Integer next_page_index,Integer order_status_code) {
        // OrderService takes the page index first and the worker id second, which differs from
        // this method's own parameter order.
        return orderServicer.getReducedPage(next_page_index, worker_id, order_status_code);
    }

    @Override
    public List<OrderVO> getUnresponsiveOrder(String workerId) {
        List<OrderVO> orders = new ArrayList<OrderVO>();
        OrderAunt orderAunt = new OrderAunt();
        orderAunt.setAuntId(workerId);
        // Only assignments whose current worker status is the unresponsive one are requested.
        orderAunt.setCurrentWorkerStatusId(OrderWorkerStatusConstants.UNRESPONSIVE_ORDER.getId());
        List<OrderAunt> orderAunts = orderAuntServicer.get(orderAunt);
        // A null result gives an empty list, never null.
        if(orderAunts != null){
            for(OrderAunt orderAuntTemp : orderAunts){
                OrderInfo order = orderAuntTemp.getOrder();
                // Assignments without a linked order are skipped.
                if(order != null){
                    orders.add(order.toVO());
                }
            }
            return orders;
        }
        return orders;
    }
}
