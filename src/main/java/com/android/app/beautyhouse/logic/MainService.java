/*
 * Runs queued network requests one at a time on a background thread and delivers each result to a
 * registered activity on the main thread. Callers queue a Task with newTask. Each onStart sets
 * isrun and starts a worker running run(), which peeks at the head of the shared static queue and
 * passes it to doTask. doTask calls the SoapWebServiceInterface method chosen by the task ID, puts
 * the result in a Message, removes the task and sends the message to handler. handler looks up the
 * target activity in AppManager by name, using the task ID and sometimes arg1, and calls refresh.
 * onDestroy clears isrun so the workers stop.
 */
package com.android.app.beautyhouse.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.android.app.beautyhouse.activity.BaseActivity;
import com.android.app.beautyhouse.app.AppManager;
import com.android.app.beautyhouse.model.AppAdConfigure;
import com.android.app.beautyhouse.model.CoinConfigure;
import com.android.app.beautyhouse.model.CompanyInfo;
import com.android.app.beautyhouse.model.DistricInfo;
import com.android.app.beautyhouse.model.GoldCoinInfo;
import com.android.app.beautyhouse.model.MemberComplaint;
import com.android.app.beautyhouse.model.MenberFeedBack;
import com.android.app.beautyhouse.model.OrderInfo;
import com.android.app.beautyhouse.model.OrderLog;
import com.android.app.beautyhouse.model.PageQuery;
import com.android.app.beautyhouse.model.RechargeInfo;
import com.android.app.beautyhouse.model.RegionalInfo;
import com.android.app.beautyhouse.model.RegisteredUser;
import com.android.app.beautyhouse.model.ServiceAddress;
import com.android.app.beautyhouse.model.ServiceCategory;
import com.android.app.beautyhouse.model.TopUpPolicyConfiguration;
import com.android.app.beautyhouse.utils.ConstantsUtil;
import com.android.app.beautyhouse.utils.NetUtil;
import com.android.app.beautyhouse.utils.SoapWebServiceInterface;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;

public class MainService extends Service implements Runnable {
	/**
	 * Run flag shared by every worker thread: onStart sets it and onDestroy clears it. It is
	 * volatile so each loop sees the change at its next check, after any task it is running has
	 * finished.
	 */
	public static volatile boolean isrun = false;
	/**
	 * 任务队列
	 */
	private static ArrayList<Task> allTask = new ArrayList<Task>();
	/**
	 * Held by a worker thread while it runs the head task, so only one task runs at a time.
	 */
	private static final Object runLock = new Object();
	
	/**
	 * Returning null means the service can only be started, not bound; results reach activities
	 * through handler instead.
	 */
	public IBinder onBind(Intent arg0) {
		return null;
	}

	/**
	 * Activities register here so that handler can find them by name through AppManager when a
	 * result with their task ID arrives.
	 */
	public static void addActivity(BaseActivity baseAct) {
		AppManager.getAppManager().addActivity(baseAct);
	}

	/**
	 * Delegates to AppManager.finishActivity for an activity registered through addActivity.
	 */
	public static void removeActivity(BaseActivity baseAct) {
		AppManager.getAppManager().finishActivity(baseAct);
	}

	/**
	 * Appends under the queue's monitor. Tasks run in insertion order, one at a time, and the
	 * caller gets no return value, only a later refresh call on an activity.
	 */
	public static void newTask(Task ts) {
		synchronized (allTask) {
			allTask.add(ts);
		}
	}

	/**
	 * Returns the head without removing it, or null when the queue is empty; the task stays queued
	 * while it runs, and doTask removes it afterwards.
	 */
	private static Task peekTask() {
		synchronized (allTask) {
			return allTask.isEmpty() ? null : allTask.get(0);
		}
	}


	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Every worker loop exits at its next check of isrun; a task already in progress still
		// completes and posts its message.
		isrun = false;
	}

	/**
	 * Called for each start request. Every call sets isrun and starts another worker, so two
	 * starts give two threads, which take turns through runLock.
	 */
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		isrun = true;
		Thread t = new Thread(this);
		t.start();
	}

	public void run() {
		// When a task is present the loop runs it and goes straight back for the next one, so
		// queued tasks run back to back; only an empty queue leads to the 10 ms sleep.
		while (isrun) {
			// Holding runLock across peek, call and removal stops a second worker from peeking the
			// same head before doTask removes it. The lock is also held for the whole network
			// call. An exception escaping doTask ends this thread's loop and leaves the task at
			// the head of the queue.
			synchronized (runLock) {
				Task head = peekTask();
				if (head != null) {
					doTask(head);
					continue;
				}
			}
			try {
				// Interruptions are ignored; the loop simply checks isrun again.
				Thread.sleep(10);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Runs on the worker thread. It maps the task ID to one SoapWebServiceInterface call, reading
	 * that call's argument from the parameter map under a fixed key, and stores the result in
	 * message.obj. For some IDs it also puts an Integer parameter in message.arg1. A missing
	 * Integer key throws on unboxing.
	 */
	private void doTask(Task mTask) {
		Map<String, Object> hashMap = null;
		// Obtained from handler, so the message targets it. obj starts null and arg1 starts at 0,
		// and handler sees exactly that when there is no network, when an ID has no case or when a
		// caught JSONException leaves the result unset.
		Message message = handler.obtainMessage();
		//获取taskId
		message.what = mTask.getTaskID();
		// 判断是否有网络连接
		if (NetUtil.isNetworkConnected(this)) {
			ArrayList<Map<String, Object>> mapData = null;
			// An ID with no case leaves obj null but still marks the network as up and sends the
			// message; handler then finds no activity for it and nothing is refreshed.
			switch (mTask.getTaskID()) {
				case 1 :   //获取服务分类
					ServiceCategory mUserInfo = (ServiceCategory) mTask.getTaskParam()
							.get("serviceCategory");
					mapData = SoapWebServiceInterface.serviceCategroyToJson(this,
									mUserInfo);
					message.obj = mapData;
					break;
				case 2 :  //获取所有的服务分类
					mUserInfo = (ServiceCategory) mTask.getTaskParam().get(
							"serviceCategory");
					mapData = SoapWebServiceInterface
							.allServiceCategroyToJson(this, mUserInfo);
					message.obj = mapData;
					break;
				// IDs 3 and 4 both read the key registeredUser but call different service methods.
				// handler sends both results to OwnerLogin, which can tell them apart only by the
				// task ID passed to refresh.
				case 3 :   //通过用户手机号查找用户是否存在（注册判断是否存在）
					RegisteredUser registeredUser = (RegisteredUser) mTask
							.getTaskParam().get("registeredUser");
					hashMap = (Map<String, Object>) SoapWebServiceInterface
							.registeredUserToJson(this, registeredUser);
					message.obj = hashMap;
					break;
				case 4 :    //登录
					registeredUser = (RegisteredUser) mTask.getTaskParam().get(
							"registeredUser");
					hashMap = (Map<String, Object>) SoapWebServiceInterface
							.registeredUserLoginToJson(this, registeredUser);
					message.obj = hashMap;
					break;
				case 5:      //保存服务地址
					ServiceAddress serviceAddress = (ServiceAddress) mTask.getTaskParam().get(
							"serviceAddress");
					hashMap = (Map<String, Object>) SoapWebServiceInterface.addServiceAddressToJson(this, serviceAddress);
					message.obj = hashMap;
					break;
				case 6:		 //获取服务地址
					serviceAddress = (ServiceAddress) mTask.getTaskParam().get(
							"serviceAddress");
					mapData = SoapWebServiceInterface.allServiceAddressToJson(this, serviceAddress);
					message.obj = mapData;
					break;
				case 7:      //充值配置信息
					TopUpPolicyConfiguration memType = (TopUpPolicyConfiguration) mTask.getTaskParam().get(
							"memType");
					mapData = SoapWebServiceInterface.allMemchargeTypeToJson(this, memType);
					message.obj = mapData;
					break;
				case 8:      //保存订单
					OrderInfo orderInfo = (OrderInfo) mTask.getTaskParam()
							.get("orderInfo");
					// serviceType only picks the receiving screen: handler maps values 1 to 5 to
					// five order activities, and any other value, such as 0, leaves the result
					// undelivered.
					int serviceType = (Integer) mTask.getTaskParam()
							.get("serviceType");
					hashMap = (Map<String, Object>) SoapWebServiceInterface.saveOrderToJson(this, orderInfo);
				    message.obj = hashMap;
					message.arg1 = serviceType;
					break;
				case 9:      //取消订单
					orderInfo = (OrderInfo) mTask.getTaskParam()
							.get("orderInfo");
					// differentType picks the screen to refresh: 1 sends the result to MyOrders, 2
					// to OrderStatusCommitActivity, and any other value reaches no activity.
					int differentType = (Integer) mTask.getTaskParam()
							.get("differentType");
					hashMap = (Map<String, Object>) SoapWebServiceInterface
							.cancelOrderInfoToJson(this, orderInfo);
					message.obj = hashMap;
					message.arg1 = differentType;
					break;
				case 10:    //获取订单列表信息
					PageQuery mPageQuery = (PageQuery) mTask.getTaskParam().get(
							"mPageQuery");
					// orderType does not affect routing. Because handler sets paramCount to 3 for
					// ID 10, it reaches OrdersActivity as the third refresh argument.
					int orderType = (Integer) mTask.getTaskParam().get(
							"orderType");
					mapData = SoapWebServiceInterface.ordersPresentInfoToJson(
							this, mPageQuery);
					message.obj = mapData;
					message.arg1 = orderType;
					break;
				case 11:    //获取首页默认广告页
					AppAdConfigure appAd = (AppAdConfigure) mTask.getTaskParam()
							.get("appAd");
					mapData = SoapWebServiceInterface.homeAppAdConfigureToJson(
							this, appAd);
					message.obj = mapData;
					break;
				case 12: //获取公司基本信息、如：公司简介、电话等
					CompanyInfo companyInfo = (CompanyInfo) mTask.getTaskParam()
							.get("companyInfo");
					hashMap = (Map<String, Object>) SoapWebServiceInterface.companyInfoToJson(this, companyInfo);
					message.obj = hashMap;
					break;
				case 13: //获取已开通的地区城市列表
					RegionalInfo regionalIfo = (RegionalInfo) mTask.getTaskParam().get(
							"regionalIfo");
					mapData = SoapWebServiceInterface.openRegionalInfoToJson(this, regionalIfo);
					message.obj = mapData;
					break;
				case 14: //会员意见反馈
					MenberFeedBack memberFeedBack = (MenberFeedBack) mTask.getTaskParam().get(
							"memberFeedBack");
					hashMap = (Map<String, Object>) SoapWebServiceInterface.menberFeedBackToJson(this, memberFeedBack);
					message.obj = hashMap;
					break;
				case 15: //会员投诉
					MemberComplaint memberComplaint = (MemberComplaint) mTask.getTaskParam().get(
							"memberComplaint");
					hashMap = (Map<String, Object>) SoapWebServiceInterface.orderComplaintToJson(this, memberComplaint);
					message.obj = hashMap;
					break;
				case 16: //查询所有的小区列表
					DistricInfo districInfo = (DistricInfo) mTask.getTaskParam().get("districInfo");
					mapData = SoapWebServiceInterface.listByDistricInfoToJson(this, districInfo);
					message.obj = mapData;
					break;
				case 17: //更新用户信息(RegisteredUser)
					RegisteredUser registeredUser3 = (RegisteredUser) mTask
							.getTaskParam().get("registeredUser");
					hashMap = (Map<String, Object>) SoapWebServiceInterface.modifyUserToJson(this, registeredUser3);
					message.obj = hashMap;
					break;
				case 18: //查询出所有的单笔充值金额
					RechargeInfo rechargeInfo = (RechargeInfo) mTask
							.getTaskParam().get("rechargeInfo");
					mapData = SoapWebServiceInterface.rechargeInfoJson(this, rechargeInfo);
					message.obj = mapData;
					break;
				case 19: //我的金币
					RegisteredUser registeredUser5 = (RegisteredUser) mTask
							.getTaskParam().get("registeredUser");
					hashMap = (Map<String, Object>) SoapWebServiceInterface.balanceOfGoldToJson(this, registeredUser5);
				    message.obj = hashMap;
					break;
				case 20: //获取账户余额
					RegisteredUser registeredUser4 = (RegisteredUser) mTask
							.getTaskParam().get("registeredUser");
					// paymentOrRechargeType routes the balance: handler sends values 0 and 4 to
					// PaymentOrRechargeActivity and delivers no other value.
					int paymentOrRechargeType = (Integer) mTask.getTaskParam()
							.get("paymentOrRechargeType");
					hashMap = (Map<String, Object>) SoapWebServiceInterface.balanceOfAccountToJson(this, registeredUser4);
					message.obj = hashMap;
					message.arg1 = paymentOrRechargeType;
					break;
				case 21: //保存充值信息
					RechargeInfo rechargeInfo2 = (RechargeInfo) mTask
							.getTaskParam().get("rechargeInfo");
					// signType routes the saved recharge: 1 goes to PaymentOrRechargeActivity, 4
					// to OrdersActivity, and other values reach no activity.
					int signType = (Integer) mTask.getTaskParam()
							.get("signType");
					hashMap = (Map<String, Object>) SoapWebServiceInterface.addRechargeInfoToJson(this, rechargeInfo2);
					message.obj = hashMap;
					message.arg1 = signType;
					break;
				case 22: //查找出所有交易中的阿姨信息
					OrderInfo orderInfo3 = (OrderInfo) mTask
							.getTaskParam().get("orderInfo");
					mapData = SoapWebServiceInterface.auntInfoJson(this, orderInfo3);
					message.obj = mapData;
					break;
				case 23: //获得所有可用的金币列表
					GoldCoinInfo goldCoinInfo = (GoldCoinInfo) mTask
							.getTaskParam().get("goldCoinInfo");
					mapData = SoapWebServiceInterface.goldCoinListToJson(this, goldCoinInfo);
					message.obj = mapData;
					break;
				case 24: //保存金币交易信息
					GoldCoinInfo goldCoinInfo1 = (GoldCoinInfo) mTask
							.getTaskParam().get("goldCoinInfo");
					hashMap = (Map<String, Object>) SoapWebServiceInterface.addGoldCoinToJson(this, goldCoinInfo1);
					message.obj = hashMap;
					break;
				case 25: //查询出所有已开通城市列表
					RegionalInfo regionalInfo2 = (RegionalInfo) mTask
							.getTaskParam().get("regionalInfo");
					mapData = SoapWebServiceInterface.RegionalInfoListToJson(this, regionalInfo2);
					message.obj = mapData;
					break;
				case 26: //查询出所有订单操作流程
					OrderLog orderLog = (OrderLog) mTask
							.getTaskParam().get("orderLog");
					mapData = SoapWebServiceInterface.orderLogToJson(this, orderLog);
					message.obj = mapData;
					break;
				case 27: //更新任会员资料
					RegisteredUser registeredUser6 = (RegisteredUser) mTask
							.getTaskParam().get("registeredUser");
					hashMap = (Map<String, Object>) SoapWebServiceInterface.modifyUserInfoToJson(this, registeredUser6);
					message.obj = hashMap;
					break;
				case 28: //根据entity标识提交订单(OrderInfo)
					OrderInfo orderInfo4 = (OrderInfo) mTask
							.getTaskParam().get("orderInfo");
					hashMap = (Map<String, Object>) SoapWebServiceInterface.paymentToJson(this, orderInfo4);
					message.obj = hashMap;
					break;
				case 29:  //获得金币配置信息
					CoinConfigure coinConfigure = (CoinConfigure) mTask
							.getTaskParam().get("coinConfigure");
					mapData = SoapWebServiceInterface.getCoinConfigureToJson(this, coinConfigure);
					message.obj = mapData;
					break;
				case 30:   //根据entity标识支付完成后更新订单(OrderInfo)
					OrderInfo orderInfo5 = (OrderInfo) mTask
							.getTaskParam().get("orderInfo");
					// payType travels in arg1. Because handler uses paramCount 3 for ID 30, it
					// reaches PaymentOrRechargeActivity as the third refresh argument.
					int payType = (Integer) mTask.getTaskParam()
							.get("payType");
					hashMap = (Map<String, Object>) SoapWebServiceInterface.paymentCompletedToJson(this, orderInfo5);
					message.obj = hashMap;
					message.arg1 = payType;
					break;
				case  31://保存评价结果返回Map
					String auntId=(String)mTask.getTaskParam().get("auntId");
					String orderId=(String)mTask.getTaskParam().get("orderId");
					String totalSureyScore=(String)mTask.getTaskParam().get("totalSureyScore");
					String surveyIds=(String)mTask.getTaskParam().get("surveyIds");
					String surveyScores=(String)mTask.getTaskParam().get("surveyScores");
					String remark = (String) mTask.getTaskParam().get("remark");
					Map<String, Object> evaluation=null;
					// From here on the calls can throw JSONException. It is printed and obj stays
					// null, so the target screen is still refreshed, with a null result.
					try {
						evaluation = SoapWebServiceInterface
								.evaluation(this, auntId, orderId,totalSureyScore,surveyIds,surveyScores,remark);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					message.obj=evaluation;
					break;
				case 32://线下支付调用返回Map
					// Reads the key orderId, the same key as ID 31. deductions must be stored as a
					// Double, not an Integer, or the cast throws.
					String orderid=(String)mTask.getTaskParam().get("orderId");
					String registeredUserId=(String)mTask.getTaskParam().get("registeredUserId");
					Double deductions = (Double) mTask.getTaskParam()
							.get("deductions");
					Map<String, Object> offLinePay=null;
					try {
						offLinePay = SoapWebServiceInterface
								.offLinePay(this, orderid, registeredUserId,deductions);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					message.obj=offLinePay;
					break;
				case  33://获取推广界面内容返回Map
					// The user ID comes from the key registeredUserId, not userId as in IDs 34 and
					// 35.
					String shareUserId=(String)mTask.getTaskParam().get("registeredUserId");
					Map<String, Object> getShareContent=null;
					try {
						getShareContent = SoapWebServiceInterface
								.getShareContent(this, shareUserId);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					message.obj=getShareContent;
					break;
				case 34: //获取个人服务返回List<Map>
					  String serviceId=(String)mTask.getTaskParam().get("serviceId");
					  String userId=(String)mTask.getTaskParam().get("userId");
					   ArrayList<Map<String, Object>> getPersonalService=null;
					try {
						// userId is passed before serviceId here, the reverse of the order in
						// which they were read.
						getPersonalService = SoapWebServiceInterface
								.getPersonalService(this, userId,serviceId);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					message.obj=getPersonalService;
					break;
				case 35: //个人的本月需求
					// Reuses the locals declared in case 34, but reads both again, so no value
					// carries over from that case.
					serviceId=(String)mTask.getTaskParam().get("serviceId");
					userId=(String)mTask.getTaskParam().get("userId");
					   ArrayList<Map<String, Object>> getPersonalNeed=null;
					try {
						getPersonalNeed = SoapWebServiceInterface
								.getPersonalNeed(this, userId,serviceId);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					 message.obj=getPersonalNeed;
					break;
			}
			// Set after every task that runs with a connection, even when the call returned null,
			// so the flag reflects connectivity rather than the call's success.
			ConstantsUtil.NetworkStatus = true;
		} else {
			// 没有网络
			ConstantsUtil.NetworkStatus = false;
		}
		// Removal happens before the message is sent and while run still holds runLock, so the
		// next worker to peek sees the following task. ArrayList.remove drops the first element
		// equal to mTask.
		synchronized (allTask) {
			allTask.remove(mTask);
		}
		// 发送
		handler.sendMessage(message);
	}

	/**
	 * Built during service construction with the no-argument Handler constructor, which binds it
	 * to the Looper of the main thread, where Android constructs services. handleMessage therefore
	 * runs there, not on a worker.
	 */
	private final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			BaseActivity curActivity = null;
			// 2 means refresh(what, obj); IDs 10 and 30 raise it to 3 so arg1 is passed too. Other
			// IDs that set arg1 use it here only to pick the activity.
			int paramCount = 2;
			// Routing uses msg.what and, for IDs 8, 9, 20 and 21, also msg.arg1. Example: task 8
			// with serviceType 3 goes to GsViewWestenShutters. Without a network arg1 stays 0, so
			// no activity is chosen and nothing is refreshed.
			switch (msg.what) {
				case 1:  curActivity = AppManager.getAppManager()
						.getActivityByName("HomePageActivity");//获取主页 
					break;
				case 2:  curActivity = AppManager.getAppManager()
						.getActivityByName("GsViewFullServiceActivity");//服务类型列表
					break;
				case 3:  curActivity = AppManager.getAppManager()
						.getActivityByName("OwnerLogin");//通过用户手机号查找用户是否存在
					break;
				case 4:  curActivity = AppManager.getAppManager()
						.getActivityByName("OwnerLogin");//登陆
					break;
				case 5:	curActivity = AppManager.getAppManager()//添加服务地址
						.getActivityByName("GsAddAddressActivity");
					break;
				case 6:	curActivity = AppManager.getAppManager()//服务地址
						.getActivityByName("GsServiceAddressActivity");
					break;
				case 7:	curActivity = AppManager.getAppManager()//充值
						.getActivityByName("MemberActivity");
					break;
				case 8:	//保存订单
					switch (msg.arg1) {
						case 1:
							curActivity = AppManager.getAppManager()
									.getActivityByName("GsViewFloorMaintenanceActivity");
							break;
						case 2:
							curActivity = AppManager.getAppManager()
									.getActivityByName("GsViewNewHouseActivity");
							break;
						case 3:
							curActivity = AppManager.getAppManager()
									.getActivityByName("GsViewWestenShutters");
							break;
						case 4:
							curActivity = AppManager.getAppManager()
									.getActivityByName("GsViewTemporaryCleanActivity");
							break;
						case 5:
							curActivity = AppManager.getAppManager()
									.getActivityByName("GsBabySitterActivity");
							break;
					}
					break;
				case 9:	//取消订单
					switch (msg.arg1) {
						case 1:// 更新订单列表
							curActivity = AppManager.getAppManager()
									.getActivityByName("MyOrders");
							break;
						case 2:// 更新订单状态
							curActivity = AppManager.getAppManager()
									.getActivityByName("OrderStatusCommitActivity");
							break;
					}
					break;
				case 10://获取订单列表
					curActivity = AppManager.getAppManager()
							.getActivityByName("OrdersActivity");
					paramCount = 3;
				    break;
				case 11://获取首页默认广告内容
					curActivity = AppManager.getAppManager()
							.getActivityByName("HomePageActivity");
					break;
				case 12://获取公司基本信息、如：公司简介、电话等
					curActivity = AppManager.getAppManager()
							.getActivityByName("OwnerAboutActivity");
					break;
				case 13://打开获取已开通的地区城市列表
					curActivity = AppManager.getAppManager()
							.getActivityByName("OwnerCityActivity");
					break;
				case 14://会员意见反馈
					curActivity = AppManager.getAppManager()
							.getActivityByName("OwnerFeedBack");
					break;
				case 15://会员投诉
					curActivity = AppManager.getAppManager()
							.getActivityByName("OrderComplaintsActivity");
					break;
				case 16://查询小区
					curActivity = AppManager.getAppManager()
							.getActivityByName("SearchPlotActivity");
					break;
				case 17: //更新用户信息
					// Same activity as ID 13, so OwnerCityActivity can distinguish the two only by
					// the ID passed to refresh.
					curActivity = AppManager.getAppManager()
							.getActivityByName("OwnerCityActivity");
					break;
				case 18: //打开所有的单笔充值金额
					curActivity = AppManager.getAppManager()
							.getActivityByName("RechargeInfoActivity");
					break;
				case 19: //打开我的金币
					curActivity = AppManager.getAppManager()
							.getActivityByName("GoldActivity");
					break;
				case 20: //获取账户余额
					// Without a network arg1 stays 0, which matches case 0, so
					// PaymentOrRechargeActivity is refreshed with a null result.
					switch (msg.arg1) {
						case 0: //充值
							curActivity = AppManager.getAppManager()
									.getActivityByName("PaymentOrRechargeActivity");
							break;
						case 4:
							AppManager.getAppManager()
									.getActivityByName("MemberVipYesActivity");
							curActivity = AppManager.getAppManager()
									.getActivityByName("PaymentOrRechargeActivity");
							break;
						default:
							break;
					}
					break;
				case 21: //保存充值
					switch (msg.arg1) {
						case 1: //打开金币支付
							curActivity = AppManager.getAppManager()
									.getActivityByName("PaymentOrRechargeActivity");
							break;
						case 4: //金币充值后更新订单内容
							curActivity = AppManager.getAppManager()
									.getActivityByName("OrdersActivity");
							break;
					}
					break;
				case 22: //查找出所有交易中的阿姨信息
					curActivity = AppManager.getAppManager()
							.getActivityByName("AuntInfoActivity");
					break;
				case 23: //金币列表
					curActivity = AppManager.getAppManager()
							.getActivityByName("GoldTradingRecordsActivity");
					break;
				case 24: //保存金币交易信息
					curActivity = AppManager.getAppManager()
							.getActivityByName("BalanceCoinActivity");
					break;
				case 25: //已开通城市列表
					curActivity = AppManager.getAppManager()
							.getActivityByName("AreasActivity");
					break;
				case 26: //订单操作流程
					curActivity = AppManager.getAppManager()
							.getActivityByName("OrderInfoDetailActivity");
					break;
				case 27: //更新会员资料
					curActivity = AppManager.getAppManager()
							.getActivityByName("AccountStateActivity");
					break;
				case 28: //根据entity标识提交订单(OrderInfo)
					curActivity = AppManager.getAppManager()
							.getActivityByName("PaymentOrRechargeActivity");
					break;
				case 29: //金币配置信息
					curActivity = AppManager.getAppManager()
							.getActivityByName("BalanceCoinActivity");
					break;
				case 30: //根据entity标识支付完成后更新订单(OrderInfo)
					//更新订单
					curActivity = AppManager.getAppManager()
							.getActivityByName("PaymentOrRechargeActivity");
					paramCount = 3;
					break;
				case 31://刷新阿姨状态界面
					curActivity = AppManager.getAppManager()
							.getActivityByName("DrawerStatusWaitActivity");
					break;
				case 32://线下支付
					curActivity=	AppManager.getAppManager().getActivityByName("PaymentOrRechargeActivity");
					break;
				case 33://分享赚钱调用刷新
					curActivity=	AppManager.getAppManager().getActivityByName("OwnerActivity");
					break;
				case 34: //获取个人服务返回List<Map>
					// Same activity as an order result with serviceType 1; the ID passed to
					// refresh separates the two.
					curActivity=	AppManager.getAppManager().getActivityByName("GsViewFloorMaintenanceActivity");
					break;
				case 35: //个人的本月需求
					curActivity=	AppManager.getAppManager().getActivityByName("GsIndividualNeedsActivity");
					break;
			}
			// If the lookup yields null, the message is discarded without any refresh.
			if (curActivity != null) {
				if (paramCount == 2) {
					curActivity.refresh(msg.what, msg.obj);
				} else {
					curActivity.refresh(msg.what, msg.obj, msg.arg1);
				}
			}
		}
	};
}
