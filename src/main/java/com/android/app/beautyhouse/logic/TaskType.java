package com.android.app.beautyhouse.logic;

/**
 * 任务类型ID
 */
public class TaskType {

	/* 获取服务分类信息 */
	public static final int TS_SERVICECATEGROY = 1;
	/* 获取所有服务一级二级分类列表 */
	public static final int TS_ALLSERVICECATEGROY = 2;
	/* 获取验证码 */
	public static final int TS_GETCODE = 3;
	/* 登录 */
	public static final int TS_LOGIN = 4;
	/* 保存服务地址 */
	public static final int TS_SAVESERVICEADDRESS = 5;
	/* 客户端查找地址 */
	public static final int TS_AllSERVICEADDRESS = 6;
	/* 查询所有支付类型 */
	public static final int TS_AllMEMCHARGETYPE = 7;
	/* 保存服务订单 */
	public static final int TS_SAVEORDER = 8;
	/* 取消订单 */
	public static final int TS_CANCELORDERINFO = 9;
	/* 查询用户订单状态信息 */
	public static final int TS_QUERYORDERINFO = 10;
	/* 获取APP广告信息 */
	public static final int TS_APPADCONFIGURE = 11;
	/* 获取公司电话 */
	public static final int TS_COMPANYINFO = 12;
	/* 检测当前地区是否开通 */
	public static final int TS_CHECKOPENREGIONALINFO = 13;
	/* 客户反馈 */
	public static final int TS_SAVEMEMFEEDBACK = 14;
	/* 客户投诉 */
	public static final int TS_SAVECOMPLAINT = 15;
	/* 获取周边商圈信息 */
	public static final int TS_GETLISTdISTRICINFO = 16;
	/* 修改用户所在城市 */
	public static final int TS_MODIFYUSERCITY = 17;
	/* 获取金额充值交易信息 */
	public static final int TS_GETRECHARGEINFO = 18;
	/* 获取预收金额 */
	public static final int TS_BALANCEOFACCOUNT=20;
	/* 添加金额充值交易信息 */
	public static final int TS_ADDRECHARGEINFO = 21;
	/* 获得所有阿姨姓名 */
	public static final int TS_GETAUNTINFO = 22;
	/* 获取当日阿姨剩余金币 */
	public static final int TS_BALANCEOFGOLD = 19;
	/* 查询当日所有金币信息 */
	public static final int TS_LISTGOLDINFO = 23;
	/* 添加金币信息 */
	public static final int TS_ADDGOLDCOIN = 24;
	/* 获取开通地区区域列表 */
	public static final int TS_GETREGIONALINFOLIST = 25;
	/* 添加操作日志 */
	public static final int TS_ORDERLOG = 26;
	/* 修改用户信息 */
	public static final int TS_MODIFYUSERINFO = 27;
	/* 扣除现有账户余额 */
	public static final int TS_CUTACCOUNTNUMBER = 28;
	/* 获取金币配置信息 */
	public static final int TS_GETCOINCONFIGURE = 29;

	/* 支付完成通知 */
	public static final int TS_PAYMENTCOMPLETED = 30;
	/* 获取评价信息列表 */
	public static final int TS_EVALUATION = 31;

	/* 线下支付 */
	public static final int TS_OFFLINEPAY = 32;
	
	/* 分享 */
	public static final int TS_SHARE = 33;

	/* 客户个性化服务需求 */
	public static final int TS_PERSONALITYSERVICE = 34;
	
	/* 查询个性化服务 */
	public static final int TS_PERSONALITYNEED = 35;
	
	/* 查询历史 */
	public static final int TS_QUERYORDERINFOHISTORY = 100;
	

}
