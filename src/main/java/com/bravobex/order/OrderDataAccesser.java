/*
 * Hibernate implementation of the order queries, inheriting session handling and the generic
 * criteria methods from DataAccesser bound to OrderInfo. The queries here are written in HQL: a
 * per-user list ordered by order time, a reduced page of one worker's orders joined through
 * OrderAunt, and a phone substring search. The reduced page by example delegates to the base class
 * with orderDateTime descending.
 */
package com.bravobex.order;

import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.mrchabo.page.datagrid.Datagrid;
import com.bravobex.dao.DataAccesser;
import com.bravobex.page.ReducedPage;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.stereotype.Repository;

@Repository
public class OrderDataAccesser extends DataAccesser<OrderInfo> implements OrderDataAccess{

	@Override
	public List<OrderInfo> getList(String userId, Integer pageNo, Integer pageSize) {
		StringBuffer hqlStringBuffer = new StringBuffer();
		hqlStringBuffer.append("from OrderInfo ");
		if (userId != null) {
			hqlStringBuffer.append("where userid = :userId ");
		}
		hqlStringBuffer.append("order by orderDateTime ");
		Session session = this.getSession();
		Query query = session.createQuery(hqlStringBuffer.toString());
		if (userId != null) {
			query.setString("userId", userId);
		}
		query.setFirstResult(pageNo*pageSize);
		query.setMaxResults(pageSize);
		return this.getList(query);
	}

	@Override
	public ReducedPage<OrderInfo> getReducedPage(Integer next_page_Index,
			OrderInfo orderInfo) {
		return super.getReducedPage(next_page_Index, orderInfo, "orderDateTime", false);
	}

	@Override
	public ReducedPage<OrderInfo> getReducedPage(Integer nextPageIndex, String worker_id, Integer order_status_code) {
		ReducedPage<OrderInfo> reducedPage = new ReducedPage<>();
		// The count query and the list query share baseHQL and the workerId parameter, so the
		// total and the returned rows come from the same join and filter.
		String baseHQL = "from OrderInfo as order, OrderAunt as order_aunt where order.id=order_aunt.orderId and order_aunt.auntId=:workerId ";
		if (order_status_code != null) baseHQL += "and order.orderStatueId='"+order_status_code+"'";
		String orderHQL = "order by serviceDate desc";
		if (nextPageIndex == null) {
			nextPageIndex = 0;
		}
		String queryCount = "select count(*) "+baseHQL;
		Query queryCountQuery = this.getSession().createQuery(queryCount);
		queryCountQuery.setString("workerId", worker_id);
		long count = (long) queryCountQuery.uniqueResult();		
		// A null index was replaced by 0, meaning the first page. The next index is -1 once the
		// rows up to this page cover the count. If Default_Size is 10 with 25 matches, index 1
		// gives next 2, and index 2 gives -1 because 30 >= 25.
		int firstResult =nextPageIndex*Datagrid.Default_Size;
		nextPageIndex = 
				( nextPageIndex + 1 ) * Datagrid.Default_Size >= count ? -1 : new Integer(nextPageIndex+1);
		reducedPage.setNextPageIndex(nextPageIndex);		
		String queryListHQL = "select order "+baseHQL +orderHQL;
		Query queryListQuery = this.getSession().createQuery(queryListHQL);
		queryListQuery.setString("workerId", worker_id);
		queryListQuery.setFirstResult(firstResult);
		queryListQuery.setMaxResults(Datagrid.Default_Size);
		@SuppressWarnings("unchecked")
		List<OrderInfo> orderList = (List<OrderInfo>) queryListQuery.list();
		reducedPage.setItems(orderList);
		return reducedPage;
	}

	@Override
	public List<OrderInfo> getByCustomerPhone(String customerPhone) {
			// The phone is wrapped in % on both sides for a substring match, and a null phone
			// becomes the text "null" in the pattern.
			String hql = "from OrderInfo o where o.isOrdered = false and o.member.phone like :customerPhone";
			return super.getSession().createQuery(hql).setString("customerPhone", "%"+customerPhone+"%").list();
	}
}
