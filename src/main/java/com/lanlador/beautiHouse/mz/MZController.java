/*
 * Serves the public "mz" web pages by putting lookup data on the request and naming a view, and
 * runs the SMS-verified member sign-up and booking flows. Each flow has two steps. A code endpoint
 * builds a verification number, sends it by SMS and, only on a "Success" reply, stores it under
 * the phone in a static cache of WebRegistrationCache. A submit endpoint then compares the typed
 * code with that entry before saving anything. Sign-up uses registerUserCache and booking uses
 * OrderUserCache, so a code sent for one flow is not found by the other.
 */
package com.lanlador.beautiHouse.mz;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.cache.WebRegistrationCache;
import com.lanlador.beautiHouse.configurationManager.model.TopUpPolicyConfiguration;
import com.lanlador.beautiHouse.configurationManager.service.ITopUpPolicyConfigurationService;
import com.lanlador.beautiHouse.member.model.MemberInfo;
import com.lanlador.beautiHouse.member.model.ServiceAddress;
import com.lanlador.beautiHouse.member.service.IMemberInfoService;
import com.lanlador.beautiHouse.member.service.IServiceAddressService;
import com.lanlador.beautiHouse.objectManager.model.ServiceCategory;
import com.lanlador.beautiHouse.objectManager.service.IServiceCategoryService;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.beautiHouse.order.model.OrderLog;
import com.lanlador.beautiHouse.order.service.IOrderInfoService;
import com.lanlador.beautiHouse.order.service.IOrderLogService;
import com.lanlador.beautiHouse.other.service.IConfigureUploadService;
import com.lanlador.beautiHouse.system.model.RegionalInfo;
import com.lanlador.beautiHouse.system.model.SystemDictionary;
import com.lanlador.beautiHouse.system.service.IRegionalInfoService;
import com.lanlador.beautiHouse.template.message.IMessageTemplateService;
import com.lanlador.beautiHouse.util.DuXML;
import com.lanlador.beautiHouse.util.MessageUtils;
import com.lanlador.beautiHouse.vo.RegisteredUser;
import com.lanlador.beautiHouse.vouchers.IVoucherService;
import com.lanlador.beautiHouse.vouchers.Voucher;
import com.bravobex.aliyun.oss.UploadServicer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dom4j.Element;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * Handlers are mapped under the "mz" prefix. Spring injects every service field below, and no
 * handler keeps request data in fields of this class.
 */
@Controller
@RequestMapping("mz")
public class MZController extends AbstractAction<IBaseModel>{
	
	@Autowired
	private UploadServicer uploadServicer;
	
	@Autowired
	private IMessageTemplateService messageTemplateService;

	@Autowired
	private IOrderLogService orderLogService;

	@Autowired
	private IMemberInfoService memberInfoService;

	@Autowired
	private IRegionalInfoService regionalInfoService;
	
	@Autowired
	private IServiceCategoryService serviceCategoryService;

	@Autowired
	private IServiceAddressService serviceAddressService;

	@Autowired
	private IOrderInfoService orderInfoService;

	@Autowired
	private ITopUpPolicyConfigurationService topUpPolicyConfigurationService;

	@Autowired
	private IConfigureUploadService configureUploadService;
	
	@Autowired
	private IVoucherService voucherService;
	
	@RequestMapping(value="/getList")
	public String getList(HttpServletRequest request,HttpServletResponse response) {
		
		// The policy query uses a probe built with 1. The same query feeds upPolicyList in getPage
		// and on both return paths of saveUser, so both member pages always have the list.
		List<TopUpPolicyConfiguration> list = topUpPolicyConfigurationService.getList(new TopUpPolicyConfiguration(1));
		request.setAttribute("upPolicyList", list );
		return "/mz/web-html/menber";
	}
	
	@RequestMapping(value="/getHtml")
	public String getPage(HttpServletRequest request,HttpServletResponse response) {
		
		List<TopUpPolicyConfiguration> list = topUpPolicyConfigurationService.getList(new TopUpPolicyConfiguration(1));
		request.setAttribute("upPolicyList", list );

		return "/mz/web-html/menber-tj";
	}
	
	@RequestMapping(value="/getCheck")
	public String getCheck(String cacheComId,String serviceName,HttpServletRequest request,HttpServletResponse response) throws UnsupportedEncodingException {
		if(serviceName!=null){
			// Encoding to UTF-8 and decoding with the same charset gives back the original text,
			// so serviceName reaches the view unchanged. A null name leaves the attribute unset.
			String newname = URLDecoder.decode(URLEncoder.encode(serviceName,"utf-8"),"utf-8");
			request.setAttribute("serviceName", newname);
		}
		request.setAttribute("cacheComId", cacheComId);

		return "/mz/web-html/booking2";
	}
	
	
	
	@RequestMapping(value="/getChildrenServiceCate")
	public String getSunServiceCategory(String id,HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException {
		StringBuffer sb = new StringBuffer();
		
		// The 1=1 clause lets every following condition begin with "and", whichever clauses are
		// appended.
		sb.append("from ServiceCategory where 1=1 ");
		
		sb.append(" and (nodeLevel is null or nodeLevel!=0)");
		sb.append(" and (serviceEnable is null or serviceEnable!=0)");
		
		// Top-level categories are those with an empty or null parentId. Disabled categories and
		// those with nodeLevel 0 are excluded.
		sb.append(" and (parentId ='' or parentId is null)");

		List<ServiceCategory> allParentServiceList=serviceCategoryService.getList(sb.toString());
		request.setAttribute("allParentServiceList", allParentServiceList);

		// With no id, every enabled child category is listed. With an id, only the enabled
		// children of that category are listed.
		if(id==null||id.equals("")){
			
			sb.setLength(0);
			sb.append("from ServiceCategory where 1=1 ");
			sb.append(" and (serviceEnable is null or serviceEnable!=0)");
			sb.append(" and parentId !='' and parentId is not null");
			List<ServiceCategory> allServiceList=serviceCategoryService.getList(sb.toString());
			request.setAttribute("allServiceList", allServiceList);
		}else{
			// The category must exist, because its id is read to build the parentId condition.
			ServiceCategory entity = serviceCategoryService.getOne(new ServiceCategory(id));
			
			sb.setLength(0);
			sb.append("from ServiceCategory where 1=1 ");
			sb.append(" and (serviceEnable is null or serviceEnable!=0)");
			sb.append(" and parentId =");
			sb.append(entity.getId());
			
			List<ServiceCategory> allServiceList = serviceCategoryService.getList(sb.toString());
			request.setAttribute("allServiceList", allServiceList);
		}
		return "mz/web-html/booking" ;
	}
	
	
	
	@RequestMapping(value="/index")
	public String getIndex(HttpServletRequest request,HttpServletResponse response) {
		
		return "/mz/web-html/index";
	}
	
	@RequestMapping(value="/getFaq")
	public String getFaq(HttpServletRequest request,HttpServletResponse response) {
		
		return "/mz/web-html/faq";
	}
	
	@RequestMapping(value="/getJoin")
	public String getJoin(HttpServletRequest request,HttpServletResponse response) {
		
		return "/mz/web-html/join";
	}
	
	@RequestMapping(value="/getBook3")
	public String getBook3(String serverdate,String servertime,String selectOption,String serviceAddress,
			String detailedAddress,String moreDemand,String serviceId,String comId,HttpServletRequest request,HttpServletResponse response) throws UnsupportedEncodingException {
		String dateAndTime=null;
		// serverdate is expected as month/day/year separated by slashes, so mm/dd/yyyy becomes
		// yyyy-mm-dd, followed by a space and servertime. An empty serverdate leaves dateAndTime
		// null.
		if(!"".equals(serverdate)){
			String[] strarray = serverdate.split("/");
			String date= strarray[2]+"-"+strarray[0]+"-"+strarray[1];
			dateAndTime=date+" "+servertime;
		}
		// The form text arrives URL-encoded and is decoded for display, so "+" or "%20" becomes a
		// space.
		String address= URLDecoder.decode(serviceAddress,"utf-8");
		String demand= URLDecoder.decode(moreDemand,"utf-8");
		String detaAdd= URLDecoder.decode(detailedAddress,"utf-8");
		request.setAttribute("dateAndTime", dateAndTime);
		request.setAttribute("selectOption", selectOption);
		request.setAttribute("address", address);
		request.setAttribute("detaAdd", detaAdd);
		request.setAttribute("demand", demand);
		request.setAttribute("serviceId", serviceId);
		request.setAttribute("comId", comId);
		return "/mz/web-html/booking3";
	}
	
	@RequestMapping(value="/getArea")
	@ResponseBody
	public List<RegionalInfo> getAreaArray() {
		
		// Regions are filtered by a probe built with the fixed code "4201", and the list is
		// written as the response body.
		List<RegionalInfo> list = regionalInfoService.getList(new RegionalInfo("4201"));
		
		return list;
	}
	
	@RequestMapping(value="/getCode")
	@ResponseBody
	public String sendCode(String phone) {
		if (phone!=null) {
			// The two bounds are the largest and smallest six-digit numbers.
			Integer codeNumber = orderInfoService.randsTwo(999999,100000);
			
			Map<String,String> dataMap = new HashMap<>();
			dataMap.put("verificationCode", codeNumber+"");
			// These values fill message template 116. If building the message throws, the error is
			// printed and an empty message is still sent.
			dataMap.put("timeLimit", "1");
			dataMap.put("step", "验证");
			String message = "";
			try {
				message = messageTemplateService.getMessage(116, dataMap);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			// 调用发送短信接口
			String xmlStr = MessageUtils.sendMessage(phone, message);
			// 解析返回的xml
			Element document = DuXML.readStringXml(xmlStr);
			// 判断返回结果
			if(document.getName().equals("returnstatus")&&document.getText().equals("Success")){
				
				// The code is cached under the phone only after the gateway's root element is
				// returnstatus with text Success, so a failed send leaves nothing to verify
				// against.
				RegisteredUser registerUser = new RegisteredUser(phone,codeNumber);
				WebRegistrationCache.registerUserCache.put(phone, registerUser);
				
				return "ok";
			}
		}
		
		// A null phone or a send that is not reported as Success returns null instead of "ok".
		return null;
	}

	@RequestMapping(value="/submitUser")
	public String saveUser(String phone,String code,HttpServletRequest request,HttpServletResponse response) {
		String tip = "";
		// Checks run in order: a cached code exists, it matches, and the phone is not yet a
		// member. The first failure sets the tip shown on the sign-up page as memberBackTip. A
		// null phone or code leaves the tip empty.
		if (phone!=null&&code!=null) {
			RegisteredUser userVo = WebRegistrationCache.registerUserCache.get(phone);
			if (userVo!=null) {
				// The cached Integer is compared as text, so a stored 123456 matches only the
				// exact string "123456".
				if (userVo.getCode().toString().equals(code)) {
					MemberInfo member = memberInfoService.getOne(new MemberInfo(phone));
					if (member==null) {
						// A new member id is "m" followed by the value of rand(). After saving,
						// the user goes to the member page rather than back to the sign-up page.
						memberInfoService.save(new MemberInfo('m'+memberInfoService.rand(),phone));
						List<TopUpPolicyConfiguration> list = topUpPolicyConfigurationService.getList(new TopUpPolicyConfiguration(1));
						request.setAttribute("upPolicyList", list );
						return "/mz/web-html/menber";
					}else {
						tip = "此用户已存在";
					}
				}else {
					tip = "验证码错误";
				}
				
			}else {
				tip = "请获取验证码";
			}
		}
		request.setAttribute("memberBackTip", tip);
		List<TopUpPolicyConfiguration> list = topUpPolicyConfigurationService.getList(new TopUpPolicyConfiguration(1));
		request.setAttribute("upPolicyList", list );
		return "/mz/web-html/menber-tj";
	}
	
	
	@RequestMapping(value = "/registUser")
	@ResponseBody
	public Map<String, Object> registUser(String phone, String code, String recommenderId, HttpServletRequest request,
			HttpServletResponse response) {
		String tip;
		Map<String, Object> map = new HashMap<String, Object>();
		// The JSON map holds only "id" on success and only "message" on each failure. A null phone
		// or code returns an empty map.
		if (phone != null && code != null) {
			RegisteredUser userVo = WebRegistrationCache.registerUserCache.get(phone);
			if (userVo != null) {
				if (userVo.getCode().toString().equals(code)) {
					MemberInfo member = memberInfoService.getOne(new MemberInfo(phone));
					if (member != null) {
						tip = "此用户已存在";
						
						map.put("message", tip);
					} else {
						String id = 'm' + memberInfoService.rand();
						
						map.put("id", id);
						
						// The recommender id is stored on the member. A non-empty one also gives
						// the new member a voucher of 50 with status taken from dictionary entry
						// 136.
						memberInfoService.save(new MemberInfo(id,phone,recommenderId));
						
						if (recommenderId != null && !"".equals(recommenderId)) {
							Voucher voucher = new Voucher();
							voucher.setCreateTime(new Date());
							voucher.setMoney(50d);
							voucher.setOwnerId(id);
							voucher.setStatus(new SystemDictionary(136));
							
							voucherService.save(voucher);
						}
					}
				} else {
					tip = "验证码错误";
					
					map.put("message", tip);
				}
			} else {
				tip = "请获取验证码";
				
				map.put("message", tip);
			}

		}
		return map;
	}
	
	
	@RequestMapping(value="/getCodeOrder")
	public void  sendCodeOrder(String phone) {
		if (phone!=null) {
			Integer codeNumber = orderInfoService.randsTwo(999999,100000);
			
			Map<String,String> dataMap = new HashMap<>();
			dataMap.put("verificationCode", codeNumber+"");
			dataMap.put("timeLimit", "1");
			dataMap.put("step", "验证");
			String message = "";
			try {
				message = messageTemplateService.getMessage(116, dataMap);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			// 调用发送短信接口
			String xmlStr = MessageUtils.sendMessage(phone, message);
			// 解析返回的xml
			Element document = DuXML.readStringXml(xmlStr);
			// 判断返回结果
			if(document.getName().equals("returnstatus")&&document.getText().equals("Success")){
				
				RegisteredUser registerUser = new RegisteredUser(phone,codeNumber);
				WebRegistrationCache.OrderUserCache.put(phone, registerUser);
			}
		}	
	}
	/**
	 * Not mapped to a URL; saveOrder uses it as its first step. A matching code yields "ok"
	 * whether the phone was already a member or a member was created here, so booking works for
	 * new and returning phones.
	 */
	public String saveOrderUser(String phone,String code) {
		String tip = "";
		if (phone!=null&&code!=null) {
			RegisteredUser userVo = WebRegistrationCache.OrderUserCache.get(phone);
			if (userVo!=null) {
				if (userVo.getCode().toString().equals(code)) {
					MemberInfo member = memberInfoService.getOne(new MemberInfo(phone));
					if (member==null) {
						memberInfoService.save(new MemberInfo('m'+memberInfoService.rand(),phone));
						tip ="ok";
						return tip;
					}else{
						tip ="ok";
						return tip;
					}	
				}else {
					tip = "验证码错误";
				}
			}else {
				tip = "请获取验证码";
			}
		}
		return tip;
	}
	//查询服务地址ID，不存在时新建
	public String getServiceAddressId(String memberId,String selectOption,String address,String detaAdd){
		// The lookup matches only on address and selectOption. memberId and detaAdd are used only
		// when a new record is created, and its id is whatever save2 returns.
		ServiceAddress model = serviceAddressService.getOne(new ServiceAddress(address, selectOption));
		String id;
		if(model!=null){
			String serviceAddressId = model.getId();
		    return serviceAddressId;
		}else{
		 	id = (String) serviceAddressService.save2(new ServiceAddress(serviceAddressService.rand(), address, detaAdd, memberId, selectOption)); 
		 	return id;
		}
	}
	
	@RequestMapping(value="/submitOrderUser")
	@ResponseBody
	public String saveOrder(String phone,String code,String time,String selectOption,String address,
			String detaAdd,String demand,String serviceId,HttpServletRequest request,HttpServletResponse response) throws UnsupportedEncodingException {
		// The form fields are decoded before the code is checked, so a malformed encoding throws
		// before any data is saved.
		String areaA = URLDecoder.decode(address,"utf-8");
		String addMer = URLDecoder.decode(detaAdd,"utf-8");
		String demMer = URLDecoder.decode(demand,"utf-8");
		String tip = "";
		String areaAddress = areaA;
		String detaAddress = addMer;
		String demandMemo = demMer;
		//第一步  验证手机发送的验证码
		tip =saveOrderUser(phone,code);
		//判断验证码是否正确："ok" 表示验证码正确
		if(tip.equals("ok")){
			// The member exists at this point, because saveOrderUser either found it or just saved
			// it.
			MemberInfo member = memberInfoService.getOne(new MemberInfo(phone));
			String memberId = member.getId();
			//验证码输入正确后，根据手机号码，查询到服务地址ID，
			if(memberId!=""){
				String serviceAddId = getServiceAddressId(memberId,selectOption,areaAddress,detaAddress);
				// 创建订单（将用户填写的预约数据添加数据库）
				if(serviceAddId!=""){
					//初始订单状态
					Integer orderStatueId = 32;
					// A single timestamp string is used for both the order creation time and the
					// log's operate time, so the two always match.
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String orderDateTime = formatter.format(new Date());
					// The order stores the member, the address, the service, the demand text, the
					// initial status 32 and the slot the customer chose in time.
					String entityId = (String) orderInfoService.save2(new OrderInfo(orderInfoService.rand(),memberId, serviceAddId, serviceId,orderDateTime, demandMemo, orderStatueId,time));
					// 为订单添一条日志（一个订单对应多条日志）
					OrderLog orderLog = new OrderLog();
					// The log records the new order's id with platform 44, user type 105 and last
					// status 32, the same status the order was created with.
					orderLog.setOrder(entityId);
					orderLog.setPlatformType(44);
					orderLog.setOperateTime(orderDateTime);
					orderLog.setLastStat(32);
					orderLog.setUserType(105);
					orderLogService.saveOrUpdate(orderLog);
					// The log is saved before entityId is checked. The result is "success" only
					// when save2 returned an id. A failed code check returns the tip from
					// saveOrderUser unchanged.
					if(entityId!=null){
						tip="success";
					}else {
						tip="false";
					}
				}else{
					tip="false";
				}
			}else{
				tip="false";
			}
		}	
		return tip;
	}
	
	/**
	 * Shows the same view as getIndex under a second URL.
	 */
	@RequestMapping(value="/getIndexData")
	public String download(HttpServletRequest request,HttpServletResponse response) {
		return "/mz/web-html/index";
	}
	
	@RequestMapping("/Service/register")
	public ModelAndView register(String recommenderId) {
		ModelAndView mv = new ModelAndView("/mz/web-html/registerPage");
		// recommenderId is exposed to the registration page as a model attribute, and is null when
		// the link carries none.
		mv.addObject("recommenderId", recommenderId);
		return mv;
	}
	
	@RequestMapping("/Service/downloadApp")
	public String downloadApp() {
		return "/mz/web-html/downloadApp";
	}
	@RequestMapping(value="/getContentPage")
	public ModelAndView getContentPage(String id,HttpServletRequest request,HttpServletResponse response) {
		ModelAndView mav = new ModelAndView();
		ServiceCategory item = new ServiceCategory();
		// Without an id, an empty ServiceCategory is shown. With an id, non-null content is run
		// through htmlspecialchars before the view renders it.
		if(id!=null){
			item = serviceCategoryService.get(id);
			if(item.getContent()!=null){
				String content =uploadServicer.htmlspecialchars(item.getContent());
				item.setContent(content);
			}
		}
		mav.addObject("item", item);
		mav.setViewName("/mz/web-html/itemContent");
		return mav;
	}
	
}
