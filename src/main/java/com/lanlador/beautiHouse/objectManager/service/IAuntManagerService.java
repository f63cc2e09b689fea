package com.lanlador.beautiHouse.objectManager.service;

import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.objectManager.model.AuntInfo;
import com.lanlador.beautiHouse.order.model.OrderInfo;

import java.util.List;

public interface IAuntManagerService extends IBaseService<AuntInfo> {
	/**
	 * 
	 * @param name
	 *            想要查询的关键字
	 * @param userId
	 *            当前用户id
	 * @return AuntInfo的list
	 * @category 该方法返回当前登录未分单的阿姨（未建立阿姨与分单人关系）
	 */
	List<AuntInfo> getListByOn(String name, String userId);

	/**
	 * 
	 * @param name
	 *            想要查询的关键字
	 * @param userId
	 *            当前用户id
	 * @return AuntInfo的list
	 * @category 该方法返回当前用户名下的阿姨
	 * @category 可根据名字查找当前用户名下的阿姨
	 */
	List<AuntInfo> getListByUserId(String name, String userId);

	/**
	 * 
	 * @param entity
	 *            要查询的条件
	 * @return AuntInfo的list
	 * @category 阿姨筛选，按年龄、等级、性别、各个服务
	 */
	List<AuntInfo> getPageByAnd(PageQuery<OrderInfo> entity);

	List<AuntInfo> getPageBy(PageQuery<AuntInfo> entity);

	/**
	 * 通过微信Id查找
	 * 
	 * @param weChartId
	 */
	AuntInfo getByWeChartId(String weChartId);

	
	/**
	 * 逻辑删除
	 * @param entitys
	 */
	void logicDeleteList(AuntInfo[] entitys);

	/**
	 * 获取可分配给订单的阿姨列表
	 * @param orderId
	 */
	List<AuntInfo> getDistributeableWorkerList(String orderId);

}
