/*
 * Builds an HQL query for the order search from the filter order held in a Datagrid, then hands
 * the query text and the datagrid to the inherited BaseDao paging overload. Each non-empty filter
 * field appends one condition, and text values are spliced in as quoted literals after
 * escapeLiteral doubles their single quotes. The aunt tables are joined only when the filter
 * carries an aunt. The result is always sorted newest order first.
 */
package com.lanlador.beautiHouse.order.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.member.model.MemberInfo;
import com.lanlador.beautiHouse.objectManager.model.AuntInfo;
import com.lanlador.beautiHouse.order.dao.IOrderInfoDao;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.beautiHouse.system.model.SystemDictionary;
import com.lanlador.beautiHouse.system.model.UserInfo;
import com.lanlador.mrchabo.page.datagrid.Datagrid;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class OrderInfoDao extends BaseDao<OrderInfo> implements IOrderInfoDao {


	@Override
	public Datagrid<OrderInfo> getPage(UserInfo customerServer, Datagrid<OrderInfo> datagrid) {
		
		StringBuffer stringBuffer = new StringBuffer();
		
		OrderInfo orderInfoFilter = datagrid.getFilter();
		
		// The aunt is read before the FROM clause is built because a non-null aunt decides both
		// the extra joined tables and their join conditions.
		AuntInfo aunt = null;
		if(orderInfoFilter != null){
			aunt = orderInfoFilter.getAuntId();
		}
		
		// Order and MemberInfo are always joined as an inner join, so an order with no matching
		// MemberInfo row never appears.
		stringBuffer.append(" select Order ")
		.append("	from ")
		.append("	OrderInfo as Order, ")
		.append("	MemberInfo as MemberInfo ");
		// Joining the aunt link tables limits results to orders with at least one aunt link, even
		// when the aunt name is empty. Because the select has no distinct, an order linked to two
		// matching aunts comes back once per link.
		if(aunt != null){
			stringBuffer.append(",")
			.append("	OrderAunt as OrderAunt, ")
			.append("	AuntInfo as Aunt ");
		}
		
		// The constant 1=1 lets every later condition begin with and. Only orders whose isOrdered
		// is true are listed, so rows where it is false or null drop out.
		stringBuffer.append("where 1=1 and Order.isOrdered = true") 
		.append("	and Order.memberId = MemberInfo.id ");
		if(aunt != null){
			stringBuffer.append("	and Order.id = OrderAunt.orderId ")
			.append("	and OrderAunt.auntId = Aunt.id ");
		}
		
		if(orderInfoFilter != null){
			
			String orderId = orderInfoFilter.getId();
			if(StringUtils.isNotEmpty(orderId)){
				// Example: id A1 and memo x'y add and Order.id like '%A1%', followed by and
				// Order.memo like '%x''y%'.
				stringBuffer.append("and Order.id like '%"+escapeLiteral(orderId)+"%' ");
			}
			
			String memo = orderInfoFilter.getMemo();
			if(StringUtils.isNotEmpty(memo)){
				stringBuffer.append("and Order.memo like '%"+escapeLiteral(memo)+"%' ");
			}
			
			Integer orderStatueId = orderInfoFilter.getOrderStatueId();
			
			if(orderStatueId != null){
				stringBuffer.append("and Order.orderStatueId = '"+orderStatueId+"' ");
			}
			
			String serviceId = orderInfoFilter.getServiceId();
			if(StringUtils.isNotEmpty(serviceId)){
				stringBuffer.append("and Order.serviceId = '"+escapeLiteral(serviceId)+"' ");
			}
			
			String createStartTime = orderInfoFilter.getCreateStartTime();
			if(StringUtils.isNotEmpty(createStartTime)){
				// Start bounds are inclusive and close bounds are exclusive, so two ranges that
				// share a boundary never both match a row that falls on it.
				stringBuffer.append("and Order.orderDateTime >= '"+escapeLiteral(createStartTime)+"' ");
			}
			
			String createCloseTime = orderInfoFilter.getCreateCloseTime();
			if(StringUtils.isNotEmpty(createCloseTime)){
				stringBuffer.append("and Order.orderDateTime < '"+escapeLiteral(createCloseTime)+"' ");
			}
			
			String serviceStartTime = orderInfoFilter.getServiceStartTime();
			if(StringUtils.isNotEmpty(serviceStartTime)){
				stringBuffer.append("and Order.serviceDate >= '"+escapeLiteral(serviceStartTime)+"' ");
			}
			
			String serviceCloseTime = orderInfoFilter.getServiceCloseTime();
			if(StringUtils.isNotEmpty(serviceCloseTime)){
				stringBuffer.append("and Order.serviceDate < '"+escapeLiteral(serviceCloseTime)+"' ");
			}
			
			MemberInfo member = orderInfoFilter.getMember();
			// A non-null member adds a phone condition whenever its phone is set, even when the
			// filter is set on other member fields.
			if(member != null){
				
				String memberPhoneNumber = member.getPhone();
				
				if(StringUtils.isNotEmpty(memberPhoneNumber)){
					stringBuffer.append("and MemberInfo.phone like '%"+escapeLiteral(memberPhoneNumber)+"%' ");
				}
			}
			
			if(aunt != null){
				
				String auntName = aunt.getAuntName();
				
				if(StringUtils.isNotEmpty(auntName)){
					stringBuffer.append("and Aunt.auntName like '%"+escapeLiteral(auntName)+"%' ");
				}
			}
			
			// The comparison uses the id read from the paymentMode object; the filter's separate
			// paymentModeId field is not consulted.
			SystemDictionary paymentMode = orderInfoFilter.getPaymentMode();
			if(paymentMode != null){
				
				Integer paymentModeId = paymentMode.getId();
				
				stringBuffer.append("and Order.paymentMode.id = "+paymentModeId+" ");
			}
			
		}
		stringBuffer.append("order by orderDateTime desc");
		
		// The String first argument makes this call resolve to the inherited BaseDao overload that
		// takes HQL text, not to this method.
		Datagrid<OrderInfo> resultPage = this.getPage(stringBuffer.toString(), datagrid);
		
		return resultPage;
	}

	// Doubles single quotes so a value cannot close the HQL string literal
	private static String escapeLiteral(String value) {
		return StringUtils.replace(value, "'", "''");
	}


	@Override
	public List<OrderInfo> getList(String customerServerId, OrderInfo orderInfo) {
		return null;
	}




}
