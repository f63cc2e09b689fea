/*
 * On each Spring context refresh, builds an Address for every order that has no new address id,
 * using the order's ServiceAddress and its region hierarchy. The region is walked upward twice
 * through parent ids to get the city and province names. Each result is attached with
 * setNewAddress and saved with its own orderService.update call. A completion message is then
 * printed to standard output.
 */
package com.bravobex.order;

import com.lanlador.beautiHouse.member.model.ServiceAddress;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.beautiHouse.system.model.RegionalInfo;
import com.lanlador.beautiHouse.system.service.impl.RegionalInfoService;
import com.bravobex.address.Address;
import com.bravobex.address.AddressService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;

public class OrderAddressConstructer implements ApplicationListener<ContextRefreshedEvent> {

	@Autowired
	private AddressService addressService;

	@Autowired
	private OrderService orderService;

	@Autowired
	private RegionalInfoService regionalInfoService;

	@Override
	public void onApplicationEvent(ContextRefreshedEvent event) {
		// ContextRefreshedEvent can fire more than once, for example for each refreshed context.
		// This pass may therefore run several times, and orders that already have a new address id
		// are skipped each time.
		List<OrderInfo> orders = orderService.get((OrderInfo) null);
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
							addressName.append(regionalName);
							// The region's parent is taken as its city, and the city's parent as
							// its province. The province name goes into the detail before the city
							// name.
							RegionalInfo city = regionalInfoService.get(regional.getParentRegionalId());
							if (city != null ) {
								String cityName = city.getRegionalName();
								if (city != null) {
									RegionalInfo province = regionalInfoService.get(city.getParentRegionalId());
									if (province != null) {
										String provinceName = province.getRegionalName();
										addressDetail.append(provinceName);
									}
								}
								addressDetail.append(cityName);
							}
						}
						String cellName= serviceAddress.getCellName();
						String detailAddress= serviceAddress.getDetailAddress();
						// Name is region, cell, detail; detail is province, city, then name.
						// Region A, city B, province C, cell D and detail E give name ADE and
						// detail CBADE. A null part is left out.
						if (cellName != null) {
							addressName.append(cellName);
						}
						if (detailAddress != null) {
							addressName.append(detailAddress);
						}
						addressDetail.append(addressName);
					}
					// With no ServiceAddress, the name and detail stay empty strings, yet the
					// address is still created with the member id and saved.
					newAddress.setName(addressName.toString());
					newAddress.setPeopleId(order.getMemberId());
					newAddress.setDetail(addressDetail.toString());
					order.setNewAddress(newAddress);
					orderService.update(order);
				}
			}
		}
		System.out.println("订单地址同步完成");
	}
}
