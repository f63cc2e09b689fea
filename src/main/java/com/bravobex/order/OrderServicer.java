/*
 * Spring service that creates, lists and updates orders. Member calls check the member's token
 * first. They then either build an OrderInfo from keyed order parameters or filter that member's
 * orders into a page. Customer-service calls take an Order and a UserInfo, then create or rewrite
 * an order on a customer's behalf. They find, create or refresh the customer's MemberInfo along
 * the way. New orders get a random id and CREATED status, are stored, then pushed to customer
 * service through the order info service. Most methods report through a Response that holds a
 * status, a message and, for page queries, data.
 */
package com.bravobex.order;

import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.member.model.Customer;
import com.lanlador.beautiHouse.member.model.MemberInfo;
import com.lanlador.beautiHouse.member.model.ServiceAddress;
import com.lanlador.beautiHouse.member.service.IMemberInfoService;
import com.lanlador.beautiHouse.member.service.impl.ServiceAddressService;
import com.lanlador.beautiHouse.objectManager.model.ServiceCategory;
import com.lanlador.beautiHouse.objectManager.service.IServiceCategoryService;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.beautiHouse.order.service.IOrderInfoService;
import com.lanlador.beautiHouse.system.model.RegionalInfo;
import com.lanlador.beautiHouse.system.model.UserInfo;
import com.lanlador.beautiHouse.system.service.impl.RegionalInfoService;
import com.lanlador.mrchabo.order.remarks.item.OrderStatus;
import com.lanlador.mrchabo.page.datagrid.Datagrid;
import com.bravobex.address.Address;
import com.bravobex.address.AddressService;
import com.bravobex.dao.DataAccess;
import com.bravobex.entity.EntityVO;
import com.bravobex.order.src.platform.SrcPlatform;
import com.bravobex.order.src.platform.SrcPlatformService;
import com.bravobex.page.ReducedPage;
import com.bravobex.service.BusinessServicer;
import com.bravobex.status.Response;
import com.bravobex.util.TimeUtils;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OrderServicer extends BusinessServicer<OrderInfo> implements OrderService {

	private static final long serialVersionUID = 1L;
	@Autowired
	private AddressService addressService;
	@Resource
	private AddressService addressServicer;
	@Resource
	private IMemberInfoService memberInfoService;
	/**
	 * Returned by getDataAccesser for the base class, and also used directly for paging and order
	 * updates.
	 */
	@Resource
	private OrderDataAccess orderDataAccesser;
	/**
	 * Supplies random order ids, stores orders on the customer-service path and pushes new orders
	 * to customer service.
	 */
	@Autowired
	private IOrderInfoService orderInfoService;
	@Autowired
	private RegionalInfoService regionalInfoService;
	@Autowired
	private ServiceAddressService serviceAddressService;
	@Autowired
	private IServiceCategoryService serviceCategoryService;
	@Autowired
	private SrcPlatformService srcPlatformServicer;
	public OrderServicer() {
	}

	@Override
	public DataAccess<OrderInfo> getDataAccesser() {
		return orderDataAccesser;
	}

	@Override
	public Response save(final String userId, String userToken, OrderParametersVO order) {
		Response response = new Response();
		boolean isValidToken = memberInfoService.isValidToken(userId, userToken);
		if (isValidToken == false) {
			response.setStatus(false);
			response.setMessage("no permision");
		} else {
			String platform_code = order.getPlatform_code();
			if (StringUtils.isEmpty(platform_code)) {
				response.setStatus(false);
				response.setMessage("平台代码无效");
			} else {
				String item_id = order.getItem_id();
				if (StringUtils.isEmpty(item_id)) {
					response.setStatus(false);
					response.setMessage("商品标识无效");
				} else {
					OrderInfo newOrder = new OrderInfo();
					newOrder.setMemberId(userId);
					MemberInfo memberInfo = memberInfoService.get(userId);
					newOrder.setMember(memberInfo);
					newOrder.setServiceId(item_id);
					ServiceCategory serviceCategory = serviceCategoryService.get(item_id);
					newOrder.setService(serviceCategory);
					// Every order created here starts in CREATED status.
					newOrder.setOrderStatueId(OrderStatus.CREATED.getCode());
					// The platform code is stored in the user-agent field.
					newOrder.setUserAgent(platform_code);
					String orderDateTime = TimeUtils.getCurrentStandardFormatterTime();
					newOrder.setOrderDateTime(orderDateTime);
					OrderParameterVO[] order_parameters = order.getOrder_parameters();
					// Only a null array is rejected; an empty array still saves an order with no
					// service date, address, memo or house size.
					if (order_parameters == null) {
						response.setStatus(false);
						response.setMessage("订单参数无效");
						return response;
					}
					// Parameters are matched by id string; unknown ids are skipped, and a repeated
					// id overwrites the earlier value. A null value throws NullPointerException at
					// toString.
					for (OrderParameterVO orderParameterVO : order_parameters) {
						String orderParameterId = orderParameterVO.getId();
						Object orderParameterValue = orderParameterVO.getValue();
						if ("1".equals(orderParameterId)) {
							// 时间
							Date dateTime = new Date(Long.parseLong(orderParameterValue.toString()));
							String serviceDate = TimeUtils.formatToCurrentStandardFormatterTime(dateTime);
							newOrder.setServiceDate(serviceDate);
						} else if ("2".equals(orderParameterId)) {
							// 地址
							Address address = addressServicer.get(Integer.valueOf(Integer.parseInt(orderParameterValue.toString())));
							if (address == null || !userId.equals(address.getPeopleId())) {
								response.setStatus(false);
								response.setMessage("地址无效");
								return response;
							}
							String addressDetail = address.getDetail();
							// Copies the address detail into a new ServiceAddress with a random id
							// and saves it first, so the order can reference both it and the
							// original Address.
							ServiceAddress serviceAddress = new ServiceAddress();
							serviceAddress.setDetailAddress(addressDetail);
							String serviceAddressId = serviceAddressService.rand();
							serviceAddress.setId(serviceAddressId);
							serviceAddressService.save(serviceAddress);
							newOrder.setAddressId(serviceAddress.getId());
							newOrder.setNewAddress(address);
						} else if ("3".equals(orderParameterId)) {
							// 备注
							String remarks = orderParameterValue.toString();
							newOrder.setMemo(remarks);
						} else if ("4".equals(orderParameterId)) {
							// 面积
							Double area = Double.parseDouble(orderParameterValue.toString());
							newOrder.setHouseSize(area);
						} else if ("5".equals(orderParameterId)) {
							// 设备
						}
					}
					// The id is assigned just before saving, and the push after saving sees the
					// stored order with its id.
					newOrder.setId(orderInfoService.rand());
					save(newOrder);
					orderInfoService.pushOrderToCustomerServicer(newOrder);
					response.setStatus(true);
					response.setMessage("订单已保存");
				}
			}
		}
		return response;
	}

	@Override
	public Response getPage(final String user_id, final String token, Integer pageIndex, Integer pageSize, Integer order_status_code) {
		Response response = new Response();
		boolean isValidToken = memberInfoService.isValidToken(user_id, token);
		if (isValidToken == false) {
			response.setStatus(false);
			response.setMessage("no permision");
		} else {
			pageIndex = pageIndex == null ? Datagrid.Default_Index : pageIndex;
			pageSize = pageSize == null ? Datagrid.Default_Size : pageSize;
			OrderInfo orderInfo = new OrderInfo();
			orderInfo.setOrderStatueId(order_status_code);
			orderInfo.setMemberId(user_id);
			Page<OrderInfo> orderPage = orderDataAccesser.getPage(pageIndex, pageSize, orderInfo);
			response.setStatus(true);
			response.setMessage("成功获取订单页");
			Page<EntityVO> page = orderPage.toVO();
			response.setData(page);
		}
		return response;
	}

	@Override
	public Response getReducedPage(final String user_id, final String token, Integer next_page_Index, Integer order_status_code) {
		Response response = new Response();
		boolean isValidToken = memberInfoService.isValidToken(user_id, token);
		if (isValidToken == false) {
			response.setStatus(false);
			response.setMessage("no permision");
		} else {
			next_page_Index = next_page_Index == null ? Datagrid.Default_Index : next_page_Index;
			OrderInfo orderInfo = new OrderInfo();
			orderInfo.setOrderStatueId(order_status_code);
			orderInfo.setMemberId(user_id);
			ReducedPage<OrderInfo> reducedPage = orderDataAccesser.getReducedPage(next_page_Index, orderInfo);
			response.setStatus(true);
			response.setMessage("获取订单成功");
			response.setData(reducedPage.toVO());
		}
		return response;
	}

	@Override
	public Response saveCustomerAddressOrder(Order order, UserInfo customerCarer) {
		Response response = new Response(Boolean.valueOf(false));
		Customer customer = order.getCustomer();
		String customerId = customer == null ? null : customer.getId();
		String customerPhoneNumber = customer == null ? null : customer.getPhoneNumber();
		// At least one of id or phone must be present, so a null customer fails here and customer
		// is non-null below.
		if (StringUtils.isEmpty(customerId) && StringUtils.isEmpty(customerPhoneNumber)) {
			response.setMessage("“客户标识”和“客户电话号码”不能同时为空或空字符串");
		} else {
			List<OrderItem> orderItems = order.getOrderItems();
			// Only the first item is used later; extra items are ignored.
			if (orderItems == null || orderItems.size() == 0) {
				response.setMessage("“订单”中商品不能为空");
			} else {
				Address address = order.getAddress();
				if (address == null) {
					response.setMessage("地址不能为空");
				} else {
					Integer addressId = address.getId();
					String name = null;
					String detail = null;
					Double longitude = null;
					Double latitude = null;
					// Without an id the address is treated as new, so name, detail, longitude and
					// latitude are all required.
					if (addressId == null) {
						name = address.getName();
						detail = address.getDetail();
						longitude = address.getLongitude();
						latitude = address.getLatitude();
						if (StringUtils.isEmpty(name) || StringUtils.isEmpty(detail) || longitude == null || latitude == null) {
							response.setMessage("地址标识为空时，地址对象的其它属性不能为空或“”");
							return response;
						}
					}
					Long serviceTimestamp = order.getServiceTimestamp();
					if (serviceTimestamp == null) {
						response.setMessage("服务时间不能为空");
					} else {
						MemberInfo memberInfo;
						// With no customer id, the member is looked up by phone or created, and
						// its id replaces customerId.
						if (!StringUtils.isNotEmpty(customerId)) {
							memberInfo = getOrSaveCustomer(customerPhoneNumber, customer.getName());
							customerId = memberInfo.getId();
						} else {
							// With an id, the member is fetched directly, and a null result is not
							// checked.
							memberInfo = memberInfoService.get(customerId);
						}
						OrderInfo newOrder = new OrderInfo();
						newOrder.setMemberId(customerId);
						String itemId = orderItems.get(0).getItemId();
						newOrder.setServiceId(itemId);
						ServiceCategory serviceCategory = serviceCategoryService.get(itemId);
						newOrder.setService(serviceCategory);
						newOrder.setSrcPlatform(order.getSrcPlatform());
						final Address newAddress;
						if (addressId == null) {
							// A new address is built with a null id and the customer as owner; an
							// existing one is loaded by id.
							newAddress = new Address(null, name, detail, longitude, latitude, null, customerId);
						} else {
							newAddress = addressServicer.get(addressId);
						}
						newOrder.setNewAddress(newAddress);
						newOrder.setServiceDate(TimeUtils.formatToCurrentStandardFormatterTime(serviceTimestamp));
						Integer orderStatueId = OrderStatus.CREATED.getCode();
						newOrder.setOrderStatueId(orderStatueId);
						String orderDateTime = TimeUtils.getCurrentStandardFormatterTime();
						newOrder.setOrderDateTime(orderDateTime);
						newOrder.setMemo(order.getRemarks());
						// The customer-service user is optional; null leaves the order's userid
						// null.
						newOrder.setUserid(customerCarer == null ? null : customerCarer.getId());
						newOrder.setId(orderInfoService.rand());
						// A fixed user-agent text marks orders entered here, whereas member orders
						// store their platform code.
						newOrder.setUserAgent("客服录入");
						orderInfoService.save(newOrder);
						// The member is attached after saving and before the push.
						newOrder.setMember(memberInfo);
						orderInfoService.pushOrderToCustomerServicer(newOrder);
						response.setStatus(true);
						response.setMessage("保存成功");
					}
				}
			}
		}
		return response;
	}

	/**
	 * 按电话号码找会员，找不到则以此电话和姓名新建
	 */
	private MemberInfo getOrSaveCustomer(String phoneNumber, String name) {
		MemberInfo memberInfo = memberInfoService.getCustomerByPhoneNumber(phoneNumber);
		// A member found by phone is returned as is; the name argument is used only when creating.
		if (memberInfo == null) {
			memberInfo = new MemberInfo();
			memberInfo.setId(memberInfoService.rand());
			memberInfo.setUserName(name);
			memberInfo.setPhone(phoneNumber);
			memberInfoService.save(memberInfo);
		}
		return memberInfo;
	}

	@Override
	public Response updateCustomerAddressOrder(Order order, UserInfo customerCarer) {
		Response response = new Response(Boolean.valueOf(false));
		Customer customer = order.getCustomer();
		String customerId = customer == null ? null : customer.getId();
		String customerName = customer == null ? null : customer.getName();
		String customerPhoneNumber = customer == null ? null : customer.getPhoneNumber();
		if (StringUtils.isEmpty(customerId) && StringUtils.isEmpty(customerPhoneNumber)) {
			response.setMessage("“客户标识”和“客户电话号码”不能同时为空或空字符串");
		} else {
			List<OrderItem> orderItems = order.getOrderItems();
			if (orderItems == null || orderItems.size() == 0) {
				response.setMessage("“订单”中商品不能为空");
			} else {
				Address address = order.getAddress();
				if (address == null) {
					response.setMessage("地址不能为空");
				} else {
					Integer addressId = address.getId();
					String name = null;
					String detail = null;
					Double longitude = null;
					Double latitude = null;
					if (addressId == null) {
						name = address.getName();
						detail = address.getDetail();
						longitude = address.getLongitude();
						latitude = address.getLatitude();
						if (StringUtils.isEmpty(name) || StringUtils.isEmpty(detail) || longitude == null || latitude == null) {
							response.setMessage("地址标识为空时，地址对象的其它属性不能为空或“”");
							return response;
						}
					}

					Long serviceTimestamp = order.getServiceTimestamp();
					if (serviceTimestamp == null) {
						response.setMessage("服务时间不能为空");
					} else {
						// An unknown customer id yields null, in which case the member update is
						// skipped and customerId keeps the request value.
						MemberInfo dbmemberInfo = StringUtils.isEmpty(customerId) ? getOrSaveCustomer(customerPhoneNumber, customerName) : memberInfoService.get(customerId);
						if (dbmemberInfo != null) {
							customerId = dbmemberInfo.getId();
							// Only non-null values that differ are copied, but update is called
							// whenever the member exists.
							if (customerPhoneNumber != null && !customerPhoneNumber.equals(dbmemberInfo.getPhone())) {
								dbmemberInfo.setPhone(customerPhoneNumber);
							}
							if (customerName != null && !customerName.equals(dbmemberInfo.getUserName())) {
								dbmemberInfo.setUserName(customerName);
							}
							memberInfoService.update(dbmemberInfo);
						}
						OrderInfo dbOrder = this.get(order.getId());			
						// A missing order stops the call after the member update has already run.
						if (dbOrder == null) {
							response.setMessage("订单不存在");
							return response;
						}
						// The source platform is replaced only when one is given and found by its
						// id; otherwise the stored one is kept.
						if(order.getSrcPlatform()!=null) {
							final Integer srcPlatformId = order.getSrcPlatform().getId();
							SrcPlatform srcPlatform = srcPlatformServicer.get(srcPlatformId);
							if(srcPlatform!=null) {
								dbOrder.setSrcPlatform(srcPlatform);
							}
						}
						final Address newAddress;
						if (addressId == null) {
							newAddress = new Address(null, name, detail, longitude, latitude, null, customerId);
						} else {
							newAddress = addressServicer.get(addressId);
						}
						dbOrder.setNewAddress(newAddress);
						dbOrder.setMemberId(customerId);
						// Only the first item's id is written.
						String itemId = orderItems.get(0).getItemId();
						dbOrder.setServiceId(itemId);
						dbOrder.setServiceDate(TimeUtils.formatToCurrentStandardFormatterTime(serviceTimestamp));
						dbOrder.setMemo(order.getRemarks());
						// The carer is overwritten on each update; a null carer clears it.
						dbOrder.setUserid(customerCarer == null ? null : customerCarer.getId());
						// Status, order date and user agent are left as stored.
						orderDataAccesser.update(dbOrder);
						response.setStatus(true);
						response.setMessage("更新成功");
					}
				}
			}
		}
		return response;
	}

	@Override
	public void clearUpOrderAddress() {
		// The cast selects the get(OrderInfo) overload with a null filter.
		List<OrderInfo> orders = get((OrderInfo) ((Object) null));

		if (orders != null) {
			for (OrderInfo order : orders) {
				Integer newAddressId = order.getNewAddressId();
				if (newAddressId == null) {
					StringBuffer addressName = new StringBuffer();
					StringBuffer addressDetail = new StringBuffer();
					Address newAddress = new Address();
					ServiceAddress serviceAddress = order.getAddress();
					if (serviceAddress != null) {
						RegionalInfo regional = serviceAddress.getRegional();
						if (regional != null) {
							String regionalName = regional.getRegionalName();
							if (regionalName != null) {
								addressName.append(regionalName);
							}
							// Walks up parent region ids: the region's parent is read as a city,
							// and the city's parent as a province.
							RegionalInfo city = regionalInfoService.get(regional.getParentRegionalId());
							if (city != null) {
								String cityName = city.getRegionalName();
								if (cityName != null) {
									RegionalInfo province = regionalInfoService.get(city.getParentRegionalId());
									if (province != null) {
										String provinceName = province.getRegionalName();
										// A null province name is appended by StringBuffer as the
										// text "null".
										addressDetail.append(provinceName);
									}
									addressDetail.append(cityName);
								}
							}
						}
						String cellName = serviceAddress.getCellName();
						String detailAddress = serviceAddress.getDetailAddress();
						if (cellName != null) {
							addressName.append(cellName);
						}
						if (detailAddress != null) {
							addressName.append(detailAddress);
						}
						// Example: region "R", city "C", province "P", cell "L", detail "D" give
						// name "RLD" and detail "PCRLD". Without a ServiceAddress both are empty
						// strings.
						addressDetail.append(addressName);
					}
					// No coordinates or id are set on the rebuilt address.
					newAddress.setName(addressName.toString());
					newAddress.setPeopleId(order.getMemberId());
					newAddress.setDetail(addressDetail.toString());
					order.setNewAddress(newAddress);
					update(order);
				}
			}
		}

	}

	@Override
	public ReducedPage<OrderInfo> getReducedPage(Integer next_page_index, String worker_id, Integer order_status_code) {
		return orderDataAccesser.getReducedPage(next_page_index, worker_id, order_status_code);
	}

	@Override
	public List<OrderInfo> getByCustomerPhone(String customerPhone) {
		return orderDataAccesser.getByCustomerPhone(customerPhone);
	}

}
