/*
 * Answers GET customer/useable/ticket with the tickets a customer may use. Both optional
 * parameters go unchanged to TicketService.getUseable. Each domain ticket is then copied into a
 * Ticket bean with its id as a string, its money, and its close time formatted by TimeUtils.
 */
package com.bravobex.people.customer;

import com.bravobex.ticket.TicketService;
import com.bravobex.ticket.bean.value.Ticket;
import com.bravobex.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * CustomerController
 * 用于管理Customer的-界面
 * 包括：
 * <ul>
 * <li>获取可使用的Ticket</li>
 * </ul>
 */
@Controller
@RequestMapping("customer")
public class CustomerController {
    
    @Autowired
    private TicketService ticketService;

    @RequestMapping(method=RequestMethod.GET,value="useable/ticket")
    @ResponseBody
    public List<Ticket> getUseable(
            @RequestParam(required=false,value="customer_id") String customerId, 
            @RequestParam(required=false,value="item_id") String itemId) {
        List<Ticket> ticketValues = new ArrayList<Ticket>();
        
        // Either id may be null, since both request parameters are optional.
        List<com.bravobex.ticket.Ticket> tickets = ticketService.getUseable(customerId, itemId);
        
        // A null result leaves the list empty, so the caller receives an empty list rather than
        // null.
        if(tickets != null){
            for(com.bravobex.ticket.Ticket ticket : tickets){
                Ticket ticket2 = new Ticket();
                ticket2.setId(ticket.getId().toString());
                ticket2.setMoney(ticket.getMoney());
                
                // The close time is passed through TimeUtils.parseToStandardDateStr before it is
                // stored in the bean.
                ticket2.setClose_datetime(TimeUtils.parseToStandardDateStr(ticket.getCloseTime()));
                ticketValues.add(ticket2);
            }
            
            return ticketValues;
        }
        return ticketValues;
    }
}
