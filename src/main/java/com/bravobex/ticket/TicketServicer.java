/*
 * Implements the ticket service by giving the generic BusinessServicer operations the injected
 * Ticket data access, and adds getUseable, which loads a customer's tickets and removes used or
 * expired ones. Each public method runs in a Spring transaction.
 */
package com.bravobex.ticket;

import com.bravobex.dao.DataAccess;
import com.bravobex.service.BusinessServicer;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class TicketServicer extends BusinessServicer<Ticket> implements TicketService {
	private static final long serialVersionUID = 1L;

	@Autowired
	private TicketDataAccess ticketDataAccess;

	@Override
	public DataAccess<Ticket> getDataAccesser() {
		return ticketDataAccess;
	}

	@Override
	public List<Ticket> getUseable(String customerId, String itemId) {
		// Immutable empty list returned when customerId is null or empty, so callers must not add
		// to it.
		List<Ticket> datas = Collections.emptyList();
		if (StringUtils.isNotEmpty(customerId)) {
			Ticket condition = new Ticket();
			condition.setOwnerId(customerId);

			datas = get(condition);
			// 已使用或已过期（见 Ticket.getCloseTime）的优惠券不可用
			long now = System.currentTimeMillis();
			// removeIf edits the list from get in place, so that list must be modifiable. Tickets
			// with null createTime are kept, avoiding getCloseTime's null dereference; a close
			// time equal to now counts as expired.
			datas.removeIf(ticket -> Boolean.TRUE.equals(ticket.getIsUsed())
					|| ticket.getCreateTime() != null && ticket.getCloseTime().getTime() <= now);
		}
		return datas;
	}
}
