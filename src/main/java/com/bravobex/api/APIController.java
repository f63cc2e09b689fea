/*
 * Serves the app's HTTP API under the "api" path. Handlers read query parameters or a JSON body,
 * call an injected service, and return a Response or ProcessingResult wrapper, or a bare list,
 * page or string that Spring writes as the body. Member-facing handlers such as address deletion
 * and user detail check memberInfoService.isValidToken(user_id, token) themselves, while order
 * saving, order paging and balance payment pass the token to their service. Domain objects are
 * turned into client shapes through ListUtils.toVOList, toVO or toPersist. The handlers keep no
 * state of their own beyond the injected services and the request proxy.
 */
package com.bravobex.api;

import com.lanlador.beautiHouse.member.model.MemberInfo;
import com.lanlador.beautiHouse.member.service.IMemberInfoService;
import com.lanlador.beautiHouse.objectManager.model.ServiceCategory;
import com.lanlador.beautiHouse.objectManager.model.ServiceVO;
import com.lanlador.beautiHouse.objectManager.service.impl.AuntManagerService;
import com.lanlador.beautiHouse.objectManager.service.impl.ServiceCategoryService;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.beautiHouse.service.order.evaluation.bean.value.EvaluationStatistics;
import com.lanlador.beautiHouse.system.model.RegionalInfo;
import com.lanlador.beautiHouse.system.model.SystemDictionary;
import com.lanlador.beautiHouse.system.service.impl.RegionalInfoService;
import com.lanlador.beautiHouse.system.service.impl.SystemDictionaryService;
import com.lanlador.dictionary.Dictionary;
import com.lanlador.mrchabo.order.aunt.OrderAuntService;
import com.bravobex.address.Address;
import com.bravobex.address.AddressService;
import com.bravobex.advertisement.Advertisement;
import com.bravobex.advertisement.AdvertisementService;
import com.bravobex.advertisement.AdvertisementVO;
import com.bravobex.app.config.AppConfig;
import com.bravobex.entity.EntityVO;
import com.bravobex.item.ItemVO;
import com.bravobex.item.category.CategoryVO;
import com.bravobex.object.CollectionValueable;
import com.bravobex.object.Persistable;
import com.bravobex.order.OrderParametersVO;
import com.bravobex.order.OrderService;
import com.bravobex.order.OrderVO;
import com.bravobex.order.worker.OrderWorkerService;
import com.bravobex.order.worker.rejection.OrderWorkerRejection;
import com.bravobex.order.worker.rejection.OrderWorkerRejectionService;
import com.bravobex.order.worker.rejection.OrderWorkerRejectionValuer;
import com.bravobex.order.worker.rejection.reason.OrderRejectionReason;
import com.bravobex.order.worker.rejection.reason.OrderRejectionReasonService;
import com.bravobex.order.worker.status.log.OrderWorkerStatusLog;
import com.bravobex.order.worker.status.log.OrderWorkerStatusLogService;
import com.bravobex.order.worker.status.log.OrderWorkerStatusLogValuer;
import com.bravobex.page.ReducedPage;
import com.bravobex.payment.online.balance.BalancePaymentServicer;
import com.bravobex.payment.online.weixin.WinxinPayServicer;
import com.bravobex.people.coordinate.PeopleCoordinateService;
import com.bravobex.people.coordinate.PeopleCoordinateValueObject;
import com.bravobex.people.servicer.ServicerService;
import com.bravobex.people.servicer.ServicerVO;
import com.bravobex.people.servicer.worker.WorkerService;
import com.bravobex.people.servicer.worker.evaluation.bean.persistance.WorkerEvaluation;
import com.bravobex.region.RegionVO;
import com.bravobex.status.ProcessingResult;
import com.bravobex.status.Response;
import com.bravobex.status.Result;
import com.bravobex.system.code.SystemCode;
import com.bravobex.ticket.TicketService;
import com.bravobex.ticket.bean.value.Ticket;
import com.bravobex.util.ListUtils;
import com.bravobex.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.util.WebUtils;

/**
 * With ResponseBody on every handler, return values are serialized into the HTTP body instead of
 * being resolved as view names.
 */
@Controller
@RequestMapping("api")
public class APIController {
	@Resource
	private AddressService addressService;
	@Resource
	private AdvertisementService advertisementService;
	@Autowired
	private AuntManagerService auntManagerService;
	@Resource
	private BalancePaymentServicer balancePaymentServicer;
	/**
	 * Spring injects a proxy that resolves to the current thread's request, so reads inside a
	 * handler see the request being served, not the one present at startup.
	 */
	@Autowired
	private HttpServletRequest httpServletRequest;
	/**
	 * Shared converter typed with a wildcard, so getAppConfig has to cast its result; the other
	 * handlers build their own typed ListUtils.
	 */
	@Resource
	private ListUtils<?> listUtils;
	
	@Resource
	private IMemberInfoService memberInfoService;
	@Autowired
	private OrderAuntService orderAuntServicer;
	@Autowired
	private OrderRejectionReasonService orderRejectionReasonServicer;
	@Resource
	private OrderService orderServicer;
	@Autowired
	private OrderWorkerRejectionService orderWorkerRejectionService;
	@Autowired
	private OrderWorkerService orderWorkerService;
	@Autowired
	private OrderWorkerStatusLogService orderWorkerStatusLogService;
	@Autowired
	private PeopleCoordinateService peopleCoordinateService;
	@Resource
	private RegionalInfoService regionalInfoService;
	@Resource
	private ServiceCategoryService serviceCategoryService;
	@Autowired
	private ServicerService servicerService;
	@Resource
	private SystemDictionaryService systemDictionaryService;
	@Autowired
	private TicketService ticketService;
	@Autowired
	private WinxinPayServicer winxinPayServicer;
	@Autowired
	private WorkerService workerService;
	
	
	/**
	 * Returns, in one call, the dictionary entries that sit under the order-status node, wrapped
	 * in an AppConfig inside a successful Response.
	 */
	@RequestMapping(method = RequestMethod.GET, value = "app/config")
	@ResponseBody
	public Response getAppConfig(){
		Response response = new Response();
		SystemDictionary systemDictionary = new SystemDictionary();
		// Only the parent id is set on the probe object, so the query selects the children of
		// Dictionary.OrderStatus and leaves out other dictionary groups.
		systemDictionary.setParentId(Dictionary.OrderStatus.getId());
		List<SystemDictionary> list = systemDictionaryService.getList(systemDictionary);
		// Unchecked cast: the shared listUtils is wildcard-typed, so the element type here depends
		// on what toVOList produces for SystemDictionary rows.
		List<com.lanlador.beautiHouse.system.model.vo.SystemDictionary> voList = (List<com.lanlador.beautiHouse.system.model.vo.SystemDictionary>) listUtils.toVOList(list);
		AppConfig appConfig = new AppConfig();
		appConfig.setOrderStatus(voList);
		
		response.setStatus(true);
		response.setMessage("获取配置成功");
		response.setData(appConfig);
		
		return response;
	}
	
	@RequestMapping(method = RequestMethod.DELETE, value = "address")
	@ResponseBody
	public Response deleteAddress(@RequestParam(name = "address_id")Integer addressId){
		Response response = new Response();
		// user_id and token are read from raw request parameters rather than bound as method
		// arguments.
		String userId = httpServletRequest.getParameter("user_id");
		Address address = addressService.get(addressId);
		// Refuses when the token is invalid, or when the address exists and belongs to another
		// person; a missing address passes this check and is reported as not found below.
		if(!memberInfoService.isValidToken(userId, httpServletRequest.getParameter("token"))
				|| address != null && !userId.equals(address.getPeopleId())){
			response.setStatus(false);
			response.setMessage("no permision");
			return response;
		}
		
		// The delete call runs before existence is judged.
		addressService.delete(address);
		// Success depends only on whether the lookup found a row. For example, address_id 5 with
		// no row gives status false and a message naming 5.
		boolean isDeleted = address != null;
		
		if(isDeleted){
			response.setStatus(true);
			response.setMessage("地址删除成功。");
		}else{
			response.setStatus(false);
			response.setMessage("标识为 " + addressId + " 的地址不存在。");
		}
		
		return response;
	}
	
	@RequestMapping(method = RequestMethod.GET, value = "item/list/main")
	@ResponseBody
	public Response getMainItem(String user_id,String city_id){
		List<ServiceCategory> serviceList = serviceCategoryService.getServiceList(true,city_id);
		ArrayList<ItemVO> listitem = new ArrayList<>();
		for (ServiceCategory sc : serviceList) {
			listitem.add(sc.toItemVO());
		}
		Response respItem = new Response(true);
		respItem.setData(listitem);
		return respItem;
	}
	
	@RequestMapping(method = RequestMethod.GET, value = "item/category/list")
	@ResponseBody
	public List<CategoryVO> getCategory(String city_id){
		// Categories go through two conversions: ServiceCategory to ServiceVO via ListUtils, then
		// ServiceVO to CategoryVO.
		List<ServiceCategory> categorys = serviceCategoryService.getCategory(city_id);
		ListUtils<ServiceVO> listUtils = new ListUtils<>();
		List<ServiceVO> voList = listUtils.toVOList(categorys);
		
		ArrayList<CategoryVO> categorysVO = new ArrayList<>();
		// Both branches return the same list, so a null from toVOList reaches the client as an
		// empty array, not null.
		if (voList != null){
			for(ServiceVO serviceVO : voList){
				categorysVO.add(serviceVO.toCategoryVO());
			}
			return categorysVO;
		}else{
			return categorysVO;
		}
	}
	
	  @RequestMapping(method = RequestMethod.GET, value = "order/item/parameter")    
      @ResponseBody    
      public Response getItemParameter(@SuppressWarnings("hiding")String item_id){   
          // The response starts as a failure, so each error path only sets its message and only
          // the found-item path flips the status to true.
          Response response = new Response(false);    
          if(StringUtils.isEmpty(item_id)){    
              response.setMessage("商品标识不能为null或\"\"");    
          }else{    
          ServiceCategory item = serviceCategoryService.get(item_id);    
          if (item == null) {    
              response.setMessage("商品不存在");    
          }else{    
              // The entries are script-style object literals with single quotes and unquoted keys,
              // not strict JSON; they are joined by commas and wrapped in brackets below.
              String baseParameter = "{id : '1',type : 'time',validate : 'require',tips : '请选择服务时间'},{id : '2',type : 'address',validate : 'require',tips : '请输入地址'},{id : '3',type : 'textarea',validate : 'maxSize[100]',tips : '其它需求及提醒请填写在这里'}";    
              String parameter18181630679 = ",{id : '4',type : 'positive_number',validate : 'require',tips : '请输入面积'}";    

              String itemParameter = baseParameter;    
              // Only an item whose id is exactly "18181630679" gets the fourth, area entry. That
              // id yields four entries; any other existing id yields three.
              if ("18181630679".equals(item_id))     
                  itemParameter += parameter18181630679;    

               response.setStatus(true);    
               // The data is a String, so clients receive the bracketed text as a string value
               // that they must parse themselves.
               response.setData("[" + itemParameter + "]");    
          }    
          }    
          return response;    
      }   
	
	
	/**
	 * 商品详情：商品介绍（html）作为 JSON 字符串返回；商品不存在或没有介绍时返回空内容
	 */
	@RequestMapping(method = RequestMethod.GET, value = "item/detail", produces = "application/json;charset=UTF-8")
	@ResponseBody
	public String getItemDetail(String item_id) throws JsonProcessingException {
		// An empty id short-circuits to null without calling the service, so it takes the same
		// empty-body path as a missing item.
		ServiceCategory item = StringUtils.isEmpty(item_id) ? null : serviceCategoryService.get(item_id);
		if (item == null || StringUtils.isEmpty(item.getContent())) {
			return "";
		}
		// ObjectMapper encodes the HTML as a quoted, escaped JSON string, so content <p>x</p> is
		// sent as "<p>x</p>", matching the declared JSON content type.
		return new ObjectMapper().writeValueAsString(item.getContent());
	}
	
	@RequestMapping(method = RequestMethod.POST, value = "order")
	@ResponseBody
	public Response saveOrder(String user_id,String token,@RequestBody OrderParametersVO order){
		// user_id, token and the JSON body go straight to OrderService.save, and this handler adds
		// no check of its own.
		return orderServicer.save(user_id, token, order);
	}
	
	@RequestMapping(method = RequestMethod.GET, value = "order/page/reduced")
	@ResponseBody
	public Response getOrderReducedPage(String user_id,String token,Integer next_page_index,Integer order_status_code){
		// Unbound Integer parameters arrive as null, so the service must handle an omitted page
		// index or status code.
		return orderServicer.getReducedPage(user_id, token, next_page_index, order_status_code);
	}
	
	@RequestMapping(method = RequestMethod.GET, value = "citys/open")
	@ResponseBody
	public List<RegionVO> getOpenServiceCitys(Double longitude, Double latitude){
		// Returns the cities from getEnableCity converted to RegionVO through a fresh typed
		// ListUtils.
		List<RegionalInfo> regionals = regionalInfoService.getEnableCity();
		ListUtils<RegionVO> listUtils = new ListUtils<>();
		return listUtils.toVOList(regionals);
	}
	
	@RequestMapping(method = RequestMethod.GET, value = "user/detail")
	@ResponseBody
	public Response getMemberDetail(String user_id,String token){
		Response response = new Response();
		// The token check comes first, so member data is loaded only for a valid user_id and token
		// pair.
		boolean isValidToken = memberInfoService.isValidToken(user_id, token);
		if(!isValidToken){
			response.setStatus(false);
			response.setMessage("no permision");
		}else{
			MemberInfo memberInfo = memberInfoService.get(user_id);
			response.setStatus(true);
			response.setMessage("获取详情成功");
			response.setData(memberInfo.toVO());
		}
		
		return response;
	}
	
	@RequestMapping(method = RequestMethod.GET, value = "advertisement/list")
	@ResponseBody
	public List<AdvertisementVO> getAdvertisements(){
		List<Advertisement> advertisements = advertisementService.getList();
		// Converts the service's advertisements to VOs with a typed ListUtils and returns the bare
		// list, without a Response wrapper.
		List<AdvertisementVO> voList = new ListUtils<AdvertisementVO>().toVOList(advertisements);
		return voList;
	}
	
	@RequestMapping(method = RequestMethod.PUT, value = "order/payment/balance")
	@ResponseBody
	public ProcessingResult paymentOfBalance(String customer_id, String token, String order_id, Double payment_amount){
		// The service reports its outcome as a SystemCode, which ProcessingResult wraps for the
		// client; the amount arrives as a request parameter, not a body.
		SystemCode systemCode = balancePaymentServicer.pay(customer_id, token, order_id, payment_amount);
		
		return new ProcessingResult(systemCode);
	}
	
	@RequestMapping(method = RequestMethod.GET, value = "people/servicer/login")
	@ResponseBody
	public Result<ServicerVO> servicerLogin(ServicerVO servicer){
		// ServicerVO is bound from GET query parameters and converted to its persistent form
		// before the service builds the login Result.
		return servicerService.login(servicer.toPersist());
	}
	
	@RequestMapping(method = RequestMethod.POST, value = "people/coordinate/report")
	@ResponseBody
	public ProcessingResult reportCoordinate(@RequestBody PeopleCoordinateValueObject peopleCoordinateValueObject){
		// The coordinate body is converted with toPersist before saving, and only the status is
		// returned, not the stored record.
		return peopleCoordinateService.saveAndOnlyReturnStatus(peopleCoordinateValueObject.toPersist());
	}
	
	@RequestMapping(method = RequestMethod.GET, value = "people/servicer/orders")
	@ResponseBody
	public List<OrderVO> getServicerOrders(String servicer_id){
		return orderAuntServicer.getServicerOrders(servicer_id);
	}
	
	@RequestMapping(method = RequestMethod.GET, value = "people/servicer/worker/order/rejection/reasons")
	@ResponseBody
	public List<Persistable> getServicerRejectOrderReasons(){
		List<OrderRejectionReason> orderRejectionReasons = orderRejectionReasonServicer.get();
		// Reasons go out through CollectionValueable.toValue as Persistable values rather than
		// through ListUtils VOs.
		List<Persistable> persists = CollectionValueable.toValue(orderRejectionReasons);
		return persists;
	}
	
	@RequestMapping(method = RequestMethod.POST, value = "order/worker/acception")
	@ResponseBody
	public ProcessingResult acceptOrder(@RequestBody OrderWorkerStatusLogValuer orderWorkerStatusLog){
		// The cast assumes toPersist returns an OrderWorkerStatusLog; any other runtime type
		// throws ClassCastException before the service is called.
		return orderWorkerService.acceptOrder((OrderWorkerStatusLog) orderWorkerStatusLog.toPersist());
	}
	
	@RequestMapping(method = RequestMethod.POST, value = "order/worker/rejection")
	@ResponseBody
	public ProcessingResult rejectOrder(@RequestBody OrderWorkerRejectionValuer orderWorkerRejection){
		// The same cast rule holds here: toPersist must yield an OrderWorkerRejection.
		return orderWorkerService.rejectOrder((OrderWorkerRejection) orderWorkerRejection.toPersist());
	}
	
	@RequestMapping(method = RequestMethod.GET, value = "worker/order/unresponsive")
	@ResponseBody
	public List<OrderVO> getWorkerUnresponsiveOrder(@RequestParam(required = false, value = "worker_id") String workerId){
		// worker_id is optional, so the service receives null when it is omitted.
		return workerService.getUnresponsiveOrder(workerId);
	}
	
	@RequestMapping(method = RequestMethod.GET, value = "clear/order/address")
	@ResponseBody
	public String clearUpOrderAddress(){
		// 维护操作，只给登录后台的用户
		if (WebUtils.getSessionAttribute(httpServletRequest, "user") == null) {
			return "no permision";
		}
		// The only guard is the presence of a "user" session attribute, and the reply is plain
		// text rather than a Response.
		orderServicer.clearUpOrderAddress();
		return "success";
	}
	
	/**
	 * 获取工人订单页面
	 * @param worker_id 工人标识
	 * @param next_page_index 偏移量
	 * @param order_status_code 订单状态代码
	 */
	@RequestMapping(method = RequestMethod.GET, value = "worker/order/page")
	@ResponseBody
	public ReducedPage<EntityVO> getWorkerOrderPage(String worker_id, Integer next_page_index, Integer order_status_code){
		// The service returns a page of OrderInfo, and toVO turns it into a page of EntityVO for
		// the client.
		ReducedPage<OrderInfo> reducedPage = workerService.getReducedPage(worker_id, next_page_index, order_status_code);
		
		return reducedPage.toVO();
	}
	
	@RequestMapping(method = RequestMethod.POST, value = "order/worker/status")
	@ResponseBody
	public ProcessingResult reportOrderWorkerStatus(@RequestBody OrderWorkerStatusLogValuer orderWorkerStatusLogValuer){
		// Unlike acceptOrder, no cast is applied; reportStatus takes toPersist's result as it is.
		return orderWorkerService.reportStatus(orderWorkerStatusLogValuer.toPersist());
	}
	
	@RequestMapping("payment/weixin/app/notification/paid")
	@ResponseBody
	public String appPaid(@RequestBody String notifyContentXML){
		// The raw notification XML body goes to paidNotify, and its returned string becomes the
		// reply. The mapping names no method, so any HTTP method reaches this handler.
		return winxinPayServicer.paidNotify(notifyContentXML);
	}
	
	/**
	 * 获取工人评价信息
	 */
	@RequestMapping("worker/order/evaluation/page")
	@ResponseBody
	public ReducedPage<EntityVO> getWorkerEvaluationPage(@RequestParam(value = "worker_id") String workerId,
	        @RequestParam(value = "next_page_index", defaultValue = "0") Integer nextPageIndex){
		ReducedPage<WorkerEvaluation> workerEvaluationPage = null;
		// worker_id is required, so Spring rejects requests without it; next_page_index defaults
		// to 0 when absent.
		workerEvaluationPage = orderWorkerService.getWorkerEvaluationPage(workerId, nextPageIndex);
		
		ReducedPage<EntityVO> reducedPage = null;
		// When the service finds no page, null is returned and ResponseBody writes an empty body.
		if(workerEvaluationPage != null){
			reducedPage = workerEvaluationPage.toVO();
		}
		
		return reducedPage;
	}
	
	/**
	 * 获取工人评价信息 本月
	 */
	@RequestMapping("worker/order/evaluation/thismonth/page")
	@ResponseBody
	public ReducedPage<EntityVO> getThisMonthWorkerEvaluationPage(@RequestParam(value = "worker_id") String workerId,
	        @RequestParam(value = "next_page_index", defaultValue = "0") Integer nextPageIndex){
	    ReducedPage<WorkerEvaluation> workerEvaluationPage = null;
	    // Same flow as the page above, but the service limits evaluations to the current month.
	    workerEvaluationPage = orderWorkerService.getWorkerEvaluationPageThisMonth(workerId, nextPageIndex);
		
		ReducedPage<EntityVO> reducedPage = null;
		if(workerEvaluationPage != null){
			reducedPage = workerEvaluationPage.toVO();
		}
		
		return reducedPage;
	}
	
	/**
	 * 获取工人服务评价统计
	 */
	@RequestMapping("worker/order/evaluation/statistics")
	@ResponseBody
	public EvaluationStatistics getWorkerEvaluationStatistics(@RequestParam(value = "worker_id") String workerId){
	    EvaluationStatistics evaluationStatistics;
	    // Plain pass-through: the statistics object is serialized exactly as the service builds
	    // it.
	    evaluationStatistics = orderWorkerService.getWorkerEvaluationStatistics(workerId);
		
		return evaluationStatistics;
	}
	
	/**
	 * 获取工人服务评价统计 本月
	 */
	@RequestMapping("worker/order/evaluation/statistics/thismonth")
	@ResponseBody
	public EvaluationStatistics getWorkerThisMonthEvaluationStatistics(@RequestParam(value = "worker_id") String workerId){
	    EvaluationStatistics evaluationStatistics;
	    // Pass-through of the current-month statistics, with worker_id required as in the other
	    // evaluation handlers.
	    evaluationStatistics = orderWorkerService.getWorkerThisMonthEvaluationStatistics(workerId);
		
		return evaluationStatistics;
	}
	
	/**
	 * 获取用户可用的优惠券
	 */
	@RequestMapping(method = RequestMethod.GET, value = "customer/useable/ticket")
	@ResponseBody
	public List<Ticket> getUseable(@RequestParam(required = false,value = "customer_id") String customerId,@RequestParam(required = false,value = "item_id") String itemId){
		// When the service returns null, the client gets this immutable empty list rather than
		// null.
		List<Ticket> ticketValues = Collections.<Ticket>emptyList();
			List<com.bravobex.ticket.Ticket> tickets = ticketService.getUseable(customerId, itemId);
			if(tickets != null){
				ticketValues = new ArrayList<>();
				for(com.bravobex.ticket.Ticket ticket : tickets){
					Ticket tempTicket = new Ticket();
					// Each persistent ticket is copied into the value Ticket shape, with its id
					// turned into a string.
					tempTicket.setId(ticket.getId().toString());
					tempTicket.setMoney(ticket.getMoney());
					Date createTime = ticket.getCreateTime();
					Calendar createTimeCalendar = Calendar.getInstance();
					createTimeCalendar.setTime(createTime);
					Long validSeconds = ticket.getValidSeconds();
					// 未设置有效期时默认 93 天
					if(validSeconds == null){
						validSeconds = 8035200L;
					}
					// Calendar.add takes an int, so validSeconds is narrowed first. For example, a
					// ticket created at 10:00 with 7200 seconds closes at 12:00.
					createTimeCalendar.add(Calendar.SECOND, validSeconds.intValue());
					Date closeDateTime = createTimeCalendar.getTime();
					// The close time is sent as a string in TimeUtils' standard date format, not
					// as a Date.
					String closeDateTimeStr = TimeUtils.parseToStandardDateStr(closeDateTime);
					tempTicket.setClose_datetime(closeDateTimeStr);
					
					ticketValues.add(tempTicket);
				}
			}
		return ticketValues;
	}
	
	
	
}
