/*
 * Serves order-management views and JSON endpoints under "order", keeping the logged-in UserInfo
 * in the "user" session attribute, which handlers receive through @ModelAttribute("user") or read
 * from the HttpSession. View handlers only return paths, and most data handlers hand their input
 * straight to the order, worker, region, category, recharge or trade-record services. Inline logic
 * covers SMS and WeChat dispatch, which fill a numbered message template with client phone,
 * trimmed service time, joined address and service name. It also covers timestamp normalisation in
 * shareOrder and payment notifications, which are verified and de-duplicated before money is
 * routed. Distribution, redistribution and cancellation turn exceptions into a "failure" status
 * map.
 */
package com.lanlador.beautiHouse.order.action;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.member.model.ServiceAddress;
import com.lanlador.beautiHouse.member.service.IMemberInfoService;
import com.lanlador.beautiHouse.member.service.IRechargeInfoService;
import com.lanlador.beautiHouse.member.service.IServiceAddressService;
import com.lanlador.beautiHouse.objectManager.model.AuntInfo;
import com.lanlador.beautiHouse.objectManager.model.ServiceCategory;
import com.lanlador.beautiHouse.objectManager.service.IAuntManagerService;
import com.lanlador.beautiHouse.objectManager.service.IServiceCategoryService;
import com.lanlador.beautiHouse.order.model.NotifyEntity;
import com.lanlador.beautiHouse.order.model.OnlineTradeRecord;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.beautiHouse.order.model.OrderLog;
import com.lanlador.beautiHouse.order.service.IOnlineTradeRecordService;
import com.lanlador.beautiHouse.order.service.IOrderInfoService;
import com.lanlador.beautiHouse.order.service.IOrderLogService;
import com.lanlador.beautiHouse.system.model.RegionalInfo;
import com.lanlador.beautiHouse.system.model.UserInfo;
import com.lanlador.beautiHouse.system.service.IRegionalInfoService;
import com.lanlador.beautiHouse.system.service.IUserInfoService;
import com.lanlador.beautiHouse.template.message.IMessageTemplateService;
import com.lanlador.beautiHouse.util.DuXML;
import com.lanlador.beautiHouse.util.HttpClientUtils;
import com.lanlador.beautiHouse.util.MessageUtils;
import com.lanlador.beautiHouse.util.WeixinUtil;
import com.lanlador.mrchabo.order.aunt.OrderAunt;
import com.lanlador.mrchabo.order.aunt.OrderAuntValueObject;
import com.lanlador.mrchabo.order.remarks.item.OrderPaymentMode;
import com.lanlador.mrchabo.page.datagrid.Datagrid;
import com.bravobex.util.CollectionUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.dom4j.Element;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.SessionAttributes;

/**
 * 订单信息控制层类
 */
@Controller
@RequestMapping("order")
@SessionAttributes("user")
public class OrderInfoAction extends AbstractAction<OrderInfo> {
    /**
     * Backs nearly every data handler and is also called directly for loads and saves inside
     * sendOrderToAunt, shareOrder and sendOrder.
     */
    @Autowired
    private IOrderInfoService orderInfoService;

    /**
     * Written only by sendOrderToAunt, which adds one log row after the dispatched order has been
     * saved.
     */
    @Autowired
    private IOrderLogService orderLogService;

    @Autowired
    private IAuntManagerService auntManagerService;

    @Autowired
    private IMemberInfoService memberInfoService;

    @Autowired
    private IMessageTemplateService messageTemplateService;


    @Autowired
    private IRegionalInfoService regionalInfoService;

    @Autowired
    private IServiceCategoryService serviceCategoryService;
    @Autowired
    private IUserInfoService userInfoService;

    @Autowired
    private IServiceAddressService serviceAddressService;

    @Autowired
    private IRechargeInfoService rechargeInfoService;

    @Autowired
    private IOnlineTradeRecordService onlineTradeRecordService;


    //订单管理页面跳转
    @RequestMapping("/index")
    public String getIndex() {
        return "/orderManager/index";
    }


    //为订单选择阿姨

    @RequestMapping("/auntChoose/index")
    public String getAuntChoose() {
        return "/orderManager/auntChoose";
    }

    //订单再次分配
    @RequestMapping("/reassign/index")
    public String getReassign() {
        return "/orderManager/reassign";
    }

    //订单详细日志
    @RequestMapping("/getLog/index")
    public String getLogIndex() {
        return "/orderManager/orderDetailedLog";
    }

    //订单评价
    @RequestMapping("/getEvaluation/index")
    public String getgetEvaluationIndex() {
        return "/orderEvaluation/evaluation";
    }
   //更改订单状态
       @RequestMapping("/changeStatue/index")
    public String changeStatue(){
        return "/orderManager/changeOrderStatue";

   }

    //重新创建订单
    @RequestMapping("/addOrder/index")
    public String addOrder() {
        return "/orderManager/addOrderUpgrade";
    }



    /**
     * 根据ID获取单个信息
     *
     * @param orderId 主键ID
     * @return 单个信息详情
     */
    @RequestMapping("/getDetail")
    @ResponseBody
    public OrderInfo getDetail(String orderId) {
        return orderInfoService.get(orderId);
    }

    @RequestMapping("/getDetail/index")
    public String getDetailPage() {
        return "/orderManager/orderDetail";
    }

    @RequestMapping("/againChoose/index")
    public String againChoose(HttpServletRequest request, String callback) {
        // Passes the callback request parameter to the view as a request attribute; it is null
        // when the parameter is absent.
        request.setAttribute("callback", callback);
        return "/orderManager/againChoose";
    }


    @RequestMapping("/rushOrder/index")
    public String rushOrder() {
        return "/orderManager/rushOrder";
    }

    /**
     * 获取分页
     *
     * @param entity 多条件查询对象
     * @return 符合多条件的详情列表
     */
    @Deprecated
    @RequestMapping("/getPageBy")
    @ResponseBody
    public Page<OrderInfo> getPageBy(@RequestBody PageQuery<OrderInfo> entity, HttpServletRequest request) {
        // The filter object's order date is copied into order1 before querying; when the body
        // carries no filter object, order1 is left as sent.
        if (entity.getProc() != null) {
            entity.setOrder1(entity.getProc().getOrderDateTime());
        }
        return orderInfoService.getPageBy(entity, request);
    }

    /**
     * 获取分页
     *
     * @param customerServer 当前客服
     * @param datagrid       多条件查询对象
     * @return 符合多条件的详情列表
     */
    @RequestMapping("/getPage")
    @ResponseBody
    public Datagrid<OrderInfo> getPage(@ModelAttribute("user") UserInfo customerServer, @RequestBody Datagrid<OrderInfo> datagrid) {
        // customerServer comes from the "user" session attribute, not from the request body, and
        // is handed to the service together with the grid.
        Datagrid<OrderInfo> resultPage = orderInfoService.getPage(customerServer, datagrid);
        return resultPage;
    }


    /**
     * 根据多条件获取阿姨列表
     *
     * @param entity 多条件查询对象
     * @return 符合多条件的阿姨
     */
    @RequestMapping("/chooseAuntByAnd")
    @ResponseBody
    public List<AuntInfo> chooseAuntByAnd(@RequestBody PageQuery<OrderInfo> entity) {
        return auntManagerService.getPageByAnd(entity);
    }


    /**
     * 获取阿姨列表
     *
     * @return 符合多条件的阿姨列表
     */
    @RequestMapping("/getAuntList")
    @ResponseBody
    public List<AuntInfo> getAuntList() {
        return auntManagerService.getList();
    }
    /**
     * 获取已启用且未删除的阿姨列表
     *
     * @return 符合多条件的阿姨列表
     */

    @RequestMapping("/getEnableAuntList")
    @ResponseBody
    public List<AuntInfo> getEnableAuntList(){
        // The probe's set fields act as filters, so only workers that are enabled and not
        // logically deleted are returned.
        AuntInfo auntInfo =new AuntInfo();
        auntInfo.setIsEnabled(true);
        auntInfo.setIsLogicDelete(false);
        return auntManagerService.getList(auntInfo);
    }

    /**
     * 获取可分配给订单的阿姨列表
     *
     * @return 符合多条件的阿姨列表
     */
    @RequestMapping("/getDistributeableWorkerList")
    @ResponseBody
    public List<AuntInfo> getDistributeableWorkerList(@RequestParam("order_id") String orderId) {

        // The order id arrives as the "order_id" request parameter and is passed on unchanged.
        return auntManagerService.getDistributeableWorkerList(orderId);
    }


    /**
     * 根据多条件获取阿姨列表
     *
     * @param entity 多条件查询对象
     * @return 符合多条件的阿姨
     */
    @RequestMapping("/chooseAunt")
    @ResponseBody
    public List<AuntInfo> chooseAunt(@RequestBody PageQuery<AuntInfo> entity) {
        return auntManagerService.getPageBy(entity);
    }


    /**
     * 根据多条件获取预定阿姨列表
     *
     * @param entity 多条件查询对象
     * @return 符合多条件的阿姨
     */
    @RequestMapping("/chooseAuntByWeixin")
    @ResponseBody
    public List<AuntInfo> chooseAuntByWeixin(@RequestBody PageQuery<AuntInfo> entity) {
        // The query is narrowed to flag 0 and isAttention true whatever the caller sent, and a
        // probe is created when the body has none, so leaving it out does not widen the search.
        if (entity.getProc() == null) {
            AuntInfo auntInfo = new AuntInfo();
            auntInfo.setFlag(0);
            auntInfo.setIsAttention(true);
            entity.setProc(auntInfo);
        } else {
            entity.getProc().setFlag(0);
            entity.getProc().setIsAttention(true);
        }


        return auntManagerService.getPageBy(entity);
    }


    /**
     * 将订单信息发送给将要服务的阿姨
     *
     * @param entity 订单信息（auntId是阿姨信息）
     */
    @SuppressWarnings({"Duplicates", "deprecation"})
    @Deprecated
    @RequestMapping("/sendMessage")
    @ResponseBody
    public String sendOrderToAunt(@RequestBody OrderInfo entity, HttpServletRequest request) throws ParseException {
        // Status and service date come from the stored order, while aunt, service, address, member
        // and memo come from the request body. Returns "cannot" unless the stored status is 32,
        // and "cantnull" when aunt, service, address or the trimmed service time is missing.
        // Returns "Failure" when the SMS is not confirmed or any later step throws, and "success"
        // once the order and its log are saved.
        OrderInfo orderInfo = orderInfoService.getOne(new OrderInfo(entity.getId()));
        Integer orderStatue = orderInfo.getOrderStatue().getId();
        String status = "cannot";

        //等待接单状态才能派工
        if (orderStatue == 32) {
            status = "Failure";

            //派单时间格式转换
            String serviceTime = "";

            // A value longer than 20 characters is cut to its first 19 and its 'T' becomes a
            // space, so a 29-character ISO timestamp with milliseconds and offset ends in the
            // 19-character "yyyy-MM-dd HH:mm:ss" shape; 20 characters or fewer pass through
            // unchanged.
            if (orderInfo.getServiceDate() != "" && (orderInfo.getServiceDate() != null)) {
                serviceTime = orderInfo.getServiceDate();
                if(serviceTime.length()>20){
                    serviceTime = serviceTime.substring(0,19);
                    serviceTime = serviceTime.replace('T',' ');
                }
            }

            // Because the trimmed time is part of this check, an order with no stored service date
            // always ends as "cantnull" here.
            if (entity.getAuntId() != null && entity.getService() != null && entity.getAddress() != null && !serviceTime.equals("")) {
                String auntPhone = entity.getAuntId().getPhone();
                Map<String, String> dataMap = new HashMap<>();
                dataMap.put("clientPhoneNumber", entity.getMember().getPhone());
                dataMap.put("serviceTime", serviceTime);
                // Region name, cell name and detail address are appended with no separator, each
                // skipped when null or empty; with none present the address is an empty string.
                StringBuffer serviceAddressStringBuffer = new StringBuffer();
                if (entity.getAddress() != null) {
                    ServiceAddress serviceAddress = entity.getAddress();
                    if (serviceAddress != null) {
                        RegionalInfo regional = serviceAddress.getRegional();
                        if (regional != null) {
                            String regionalName = regional.getRegionalName();
                            if (StringUtils.isNotEmpty(regionalName)) {
                                serviceAddressStringBuffer.append(regionalName);
                            }
                        }
                        String cellName = serviceAddress.getCellName();
                        if (StringUtils.isNotEmpty(cellName)) {
                            serviceAddressStringBuffer.append(cellName);
                        }
                        String detailAddress = serviceAddress.getDetailAddress();
                        if (StringUtils.isNotEmpty(detailAddress)) {
                            serviceAddressStringBuffer.append(detailAddress);
                        }
                    }
                }
                dataMap.put("serviceAddress", serviceAddressStringBuffer.toString());
                dataMap.put("serviceName", entity.getService().getServiceName());
                // An absent or empty memo is sent as the literal "无", so the memo slot is always
                // filled.
                if (StringUtils.isNotEmpty(entity.getMemo())){
                    dataMap.put("memo",entity.getMemo());
                }else{
                    dataMap.put("memo","无");
                }
                String message = null;
                try {
                    // Template 128 is filled from dataMap, and a template error jumps to the catch
                    // below with status still "Failure".
                    message = messageTemplateService.getMessage(128, dataMap);
                    String result = sendToAunt(auntPhone, message);
                    if (result.equals("success")) {
                        // The dispatcher id comes from the session and is null when no user is
                        // logged in; the same value is written to the order and to the log.
                        HttpSession session = request.getSession();
                        String id;
                        if (session.getAttribute("user") != null) {
                            id = ((UserInfo) session.getAttribute("user")).getId();//派单者Id
                        } else {
                            id = null;
                        }
                        orderInfo.setUserid(id);
                        orderInfo.setAunt(entity.getAuntId().getId());
                        // The order moves to status 33 only after the SMS reports success, so an
                        // unconfirmed send leaves it at 32 with no worker set.
                        orderInfo.setOrderStatueId(33);

                        orderInfoService.saveOrUpdate(orderInfo);

                        //插一条日志
                        OrderLog orderLog = new OrderLog();
                        orderLog.setOrder(entity.getId());
                        orderLog.setPlatformType(114);
                        // A fresh formatter per call stamps the server's local time to the second.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String orderDateTime = formatter.format(new Date());
                        orderLog.setOperateTime(orderDateTime);
                        orderLog.setUserType(107);
                        orderLog.setUserId(id);
                        orderLog.setLastStat(33);
                        orderLogService.saveOrUpdate(orderLog);

                        status = "success";
                    }
                } catch (Exception e) {
                    // Exceptions are printed and swallowed, so the caller receives a status string
                    // rather than an error response.
                    e.printStackTrace();
                }
            } else {
                status = "cantnull";
            }

        }


        return status;
    }


    @RequestMapping("/saveDistributionInfo")
    @ResponseBody
    public Map<String, String> saveDistributionInfo(@ModelAttribute("user") UserInfo customerServer,
                                                    @RequestBody ArrayList<OrderAuntValueObject> orderAuntValueObjectList) {
        // A null body becomes an empty list; otherwise the value objects are converted to
        // persistent OrderAunt entities with CollectionUtils.toPersist before the service sees
        // them.
        ArrayList<OrderAunt> orderAuntList = (ArrayList<OrderAunt>) (orderAuntValueObjectList == null ? new ArrayList<OrderAunt>()
                : CollectionUtils.toPersist(orderAuntValueObjectList));
        Map<String, String> distributeResult = null;
        try {
            // Any exception from the service is turned into a map with status "failure" and the
            // exception message as info, so the client receives a JSON map either way.
            distributeResult = orderInfoService.saveDistributionInfo(customerServer, orderAuntList);
        } catch (Exception e) {
            distributeResult = new HashMap<String, String>();
            distributeResult.put("status", "failure");
            distributeResult.put("info", e.getMessage());
        }
        return distributeResult;
    }

    @RequestMapping("/saveReDistributionInfo")
    @ResponseBody
    public Map<String, String> saveReDistributionInfo(@ModelAttribute("user") UserInfo customerServer,
                                                      @RequestBody ArrayList<OrderAunt> orderAuntList) {
        Map<String, String> distributeResult = null;
        try {
            // Unlike saveDistributionInfo, the body is bound directly as OrderAunt entities with
            // no conversion; exceptions are mapped the same way.
            distributeResult = orderInfoService.saveReDistributionInfo(customerServer, orderAuntList);
        } catch (Exception e) {
            distributeResult = new HashMap<String, String>();
            distributeResult.put("status", "failure");
            distributeResult.put("info", e.getMessage());
        }
        return distributeResult;
    }

    @Deprecated
    public String sendToAunt(String phone, String message) {
        // Returns "success" only when the SMS gateway's XML reply has a root element named
        // "returnstatus" whose text is exactly "Success". A null phone or any other reply yields
        // an empty string, which sendOrderToAunt treats as a failed send.
        String duStatus = "";
        if (phone != null) {
            String xmlStr = MessageUtils.sendMessage(phone, message);
            Element document = DuXML.readStringXml(xmlStr);
            if (document.getName().equals("returnstatus") && document.getText().equals("Success")) {
                duStatus = "success";
            }
        }
        return duStatus;
    }

    @RequestMapping("/shareOrder")
    @ResponseBody
    public String shareOrder(@RequestBody OrderInfo entity) {
        String status = "no";

        // Only an order found in status 32 is rewritten and saved, returning "ok"; a missing order
        // or any other status returns "no" and nothing is saved.
        OrderInfo orderInfo = orderInfoService.getOne(new OrderInfo(entity.getId()));
        if (orderInfo != null && orderInfo.getOrderStatue() != null && orderInfo.getOrderStatue().getId() == 32){
            String serviceTime = "";
            String orderTime = "";
            String completeTime = "";

            // Service, order and complete times each get the same trim as in sendOrderToAunt, and
            // a null or empty time is saved back as an empty string.
            if ((orderInfo.getServiceDate() != null) && !orderInfo.getServiceDate().equals("")){
                serviceTime = orderInfo.getServiceDate();
                if(serviceTime.length()>20){
                    serviceTime = serviceTime.substring(0,19);
                    serviceTime = serviceTime.replace('T',' ');
                }
            }

            if ((orderInfo.getOrderDateTime() != null) && !orderInfo.getOrderDateTime().equals("")){
                orderTime = orderInfo.getOrderDateTime();
                if(orderTime.length()>20){
                    orderTime = orderTime.substring(0,19);
                    orderTime = orderTime.replace('T',' ');
                }
            }

            if ((orderInfo.getCompleteTime() != null) && !orderInfo.getCompleteTime().equals("")){
                completeTime = orderInfo.getCompleteTime();
                if(completeTime.length()>20){
                    completeTime = completeTime.substring(0,19);
                    completeTime = completeTime.replace('T',' ');
                }
            }

            orderInfo.setServiceDate(serviceTime);
            orderInfo.setOrderDateTime(orderTime);
            orderInfo.setCompleteTime(completeTime);
            orderInfoService.saveOrUpdate(orderInfo);
            status = "ok";
        }


        return status;
    }


    /**
     * 发送订单给阿姨
     *
     * @param orderId 订单ID
     * @param ids     分享给阿姨的ID
     * @return 发送结果
     */
    @RequestMapping("/sendOrder")
    @ResponseBody
    public String sendOrder(String orderId, String ids) {
        // Builds the same template map as sendOrderToAunt, but entirely from the stored order and
        // without a memo entry.
        OrderInfo iOrderInfo = new OrderInfo();
        iOrderInfo.setId(orderId);
        OrderInfo iOrderInfo1 = orderInfoService.getOne(iOrderInfo);
        String serviceTime = "";
        if (iOrderInfo1.getServiceDate() != null && !iOrderInfo1.getServiceDate().equals("")) {
            serviceTime = iOrderInfo1.getServiceDate();
            if (serviceTime.length() > 20) {
                serviceTime = serviceTime.substring(0, 19).replace('T', ' ');
            }
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("clientPhoneNumber", iOrderInfo1.getMember().getPhone());
        map.put("serviceTime", serviceTime);
        StringBuffer serviceAddressStringBuffer = new StringBuffer();
        if (iOrderInfo1.getAddress() != null) {
            ServiceAddress serviceAddress = iOrderInfo1.getAddress();
            if (serviceAddress != null) {
                RegionalInfo regional = serviceAddress.getRegional();
                if (regional != null) {
                    String regionalName = regional.getRegionalName();
                    if (StringUtils.isNotEmpty(regionalName)) {
                        serviceAddressStringBuffer.append(regionalName);
                    }
                }
                String cellName = serviceAddress.getCellName();
                if (StringUtils.isNotEmpty(cellName)) {
                    serviceAddressStringBuffer.append(cellName);
                }
                String detailAddress = serviceAddress.getDetailAddress();
                if (StringUtils.isNotEmpty(detailAddress)) {
                    serviceAddressStringBuffer.append(detailAddress);
                }
            }
        }
        map.put("serviceAddress", serviceAddressStringBuffer.toString());
        map.put("serviceName", iOrderInfo1.getService().getServiceName());
        String description = "";
        try {
            // Template 117 renders the text; a template error returns "failure" before anything is
            // sent.
            description = messageTemplateService.getMessage(117, map);
        } catch (Exception e) {
            e.printStackTrace();
            return "failure";
        }
        // ids is passed unchanged to WeixinUtil together with the order id, and its reply is
        // echoed to stdout and returned as the response body.
        String reply = WeixinUtil.sendMessage(ids, orderId, description);
        System.out.println(reply);
        return reply;
    }


    @RequestMapping("/changeStatue")
    public void changeOrderStatue(@RequestBody OrderInfo orderInfo, HttpSession session) {
        orderInfoService.changeOrderStatus(session, orderInfo);
    }


    /**
     * 添加新订单
     *
     * @param customerCarer 该订单的客服
     * @param orderInfo     新订单
     * @return 提示信息
     */
    @RequestMapping("/addOrder")
    @ResponseBody
    public Map<String, Object> addOrder(HttpServletRequest request, @ModelAttribute("user") UserInfo customerCarer, @RequestBody OrderInfo orderInfo) {

        // The User-Agent header is capped at 50 characters before it is stored on the order, so a
        // 120-character header keeps only characters 0 to 49. A missing header is stored as null.
        String userAgent = request.getHeader("User-Agent");
        if (userAgent != null && userAgent.length() > 50) {
            userAgent = userAgent.substring(0, 50);
        }
        orderInfo.setUserAgent(userAgent);
        return orderInfoService.addOrder(customerCarer, orderInfo);
    }

    /**
     * 修改订单
     *
     * @param customerServer 该订单的客服
     * @param orderInfo      修改订单
     * @return 提示信息
     */
    @RequestMapping("/update")
    @ResponseBody
    public Map<String, Object> update(@ModelAttribute("user") UserInfo customerServer, @RequestBody OrderInfo orderInfo) {
        Map<String, Object> result = orderInfoService.update(customerServer, orderInfo);
        return result;
    }


    /**
     * 获取地区
     *
     * @return 地区列表
     */
    @RequestMapping("/getArea")
    @ResponseBody
    public List<RegionalInfo> getAreaArray() {
        //获取武汉市和成都市内的地区
        List<RegionalInfo> wuhanRegionals = regionalInfoService.getList(new RegionalInfo("4201"));
        // Results for "5101" are appended to the list returned for "4201", and that list is
        // returned, so all "4201" regions come first.
        List<RegionalInfo> chengduRegionals = regionalInfoService.getList(new RegionalInfo("5101"));
        wuhanRegionals.addAll(chengduRegionals);
        return wuhanRegionals;
    }

    /**
     * 获取服务类别
     *
     * @return 服务类别列表
     */
    @RequestMapping("/getService")
    @ResponseBody
    public List<ServiceCategory> getService() {
        List<ServiceCategory> list = serviceCategoryService.getList(new ServiceCategory(null));
        return list;
    }


    /**
     * 推单给客服
     *
     * @param orderId 订单ID
     * @return 推送结果
     */
    @RequestMapping("/Service/pushOrder")
    @ResponseBody
    public String pushOrder(String orderId) {
        return orderInfoService.pushOrderToCustomerServicer(orderId);
    }

    /**
     * 给会员短信
     *
     * @param orderId 订单编号
     * @return 发送结果
     */
    @SuppressWarnings("Duplicates")
    @RequestMapping("/Service/sendPaymentCompletedMessage")
    @ResponseBody
    public Map<String, String> sendPaymentCompletedMessage(String orderId) {
        return orderInfoService.sendPaymentCompletedMessage(orderId);
    }


    /**
     * 将对应区县单子发放给对应客服
     */
    @RequestMapping("/unallocatedOrder/index")
    public String unallocatedOrder() {
        return "/orderManager/unallocatedOrder";
    }

    @RequestMapping("/getUnallocatedOrders")
    @ResponseBody
    public List<OrderInfo> getUnallocatedOrders(HttpSession session) {
        List<OrderInfo> list = new ArrayList<>();
        // The user is read straight from the HttpSession rather than through @ModelAttribute, so
        // with no logged-in user the result is an empty list; the query is limited to status 32.
        UserInfo userInfo = (UserInfo) session.getAttribute("user");
        if (userInfo != null) {
            String userId = userInfo.getId();
            Integer orderStatue = 32;
            list = orderInfoService.getUnallocatedOrders(userId, orderStatue);
        }
        return list;
    }


    /**
     * 手机支付宝通知
     */
    @SuppressWarnings("Duplicates")
    @RequestMapping("/Service/alipayNotify")
    @ResponseBody
    public String alipayNotify(NotifyEntity notifyEntity) {
        // Only a TRADE_SUCCESS notification with a non-empty notify_id is processed; anything else
        // falls through to the "success" reply.
        String trade_status = notifyEntity.getTrade_status();
        //判断该笔订单是否在商户网站中已经做过处理
        //如果没有做过处理，根据订单号（out_trade_no）执行商户的业务程序
        //如果有做过处理，不执行商户的业务程序
        if (trade_status != null && trade_status.equals("TRADE_SUCCESS")) {
            String notify_id = notifyEntity.getNotify_id();
            if (notify_id != null && !notify_id.equals("")) {
                // The notify_id is checked by a GET to the notify_verify gateway, and processing
                // continues only when the response body is exactly "true".
                String str = "https://mapi.alipay.com/gateway.do?service=notify_verify&partner=YOUR_ALIPAY_PARTNER_ID&notify_id=" + notify_id;
                String result = HttpClientUtils.doGet(str, null);
                if (result != null && result.equals("true")) {
                    String orderNo = notifyEntity.getOut_trade_no();
                    OnlineTradeRecord onlineTradeRecord1 = new OnlineTradeRecord();
                    onlineTradeRecord1.setTrade_no(orderNo);
                    // De-duplication keys on out_trade_no. When a trade record with that number
                    // already exists, the notification is ignored. Otherwise a record holding the
                    // notification's toString is saved before any money is applied, so a later
                    // notification with the same number is skipped.
                    if (onlineTradeRecordService.getOne(onlineTradeRecord1) == null) {
                        OnlineTradeRecord onlineTradeRecord = new OnlineTradeRecord();
                        onlineTradeRecord.setContent(notifyEntity.toString());
                        onlineTradeRecord.setTrade_no(notifyEntity.getOut_trade_no());
                        onlineTradeRecordService.save(onlineTradeRecord);
                        String body = notifyEntity.getBody();    //得到交易类型：在线充值，会员充值，订单支付
                        String totalFee = notifyEntity.getTotal_fee();//得到单笔交易支付的金额
                        String payTime = notifyEntity.getGmt_payment(); //得到单笔交易支付的时间
                        // A body outside the three cases leaves only the trade record saved, with
                        // no recharge or payment applied.
                        switch (body) {
                            case "在线充值":
                                // For both recharge cases only the part before the first "_" is
                                // kept, so "R88_2" becomes "R88"; order payment uses the full
                                // out_trade_no.
                                orderNo = orderNo.split("_")[0];
                                rechargeInfoService.onlineRecharge(orderNo, totalFee, payTime);   //给会员充值
                                break;
                            case "订单支付":
                                //订单更新为已支付
                                orderInfoService.updateOrderToPaidStatus(orderNo, totalFee, payTime, Integer.valueOf(OrderPaymentMode.ALIPAY.getCode()));
                                break;
                            case "会员充值":
                                orderNo = orderNo.split("_")[0];
                                rechargeInfoService.vipRecharge(orderNo, totalFee, payTime);
                                break;
                        }
                    }
                }
            }
        }
        // Returned on every path, including unverified, duplicate and non-success notifications.
        return "success";
    }

    /**
     * 线下支付后，customerCare 填写线下支付成功
     */
    @RequestMapping("/Service/offlinePay")
    @ResponseBody
    public Map<String, Object> offlinePay(OrderInfo orderInfo) {
        // The order fields are bound from request parameters rather than a JSON body, unlike the
        // other order writes in this controller.
        return orderInfoService.offlinePay(orderInfo);
    }

    @RequestMapping("/showAmountPage")
    public String showAmountPage() {
        return "/orderManager/amount";
    }

    @RequestMapping("/saveAmount")
    @ResponseBody
    public Map<String, Object> showAmountPage(@RequestBody OrderInfo orderInfo) {
        // Shares its name with the view handler above but is mapped to "/saveAmount" and returns
        // the service's result map as JSON.
        return orderInfoService.saveOrderAmount(orderInfo);
    }

    @RequestMapping("/cancelOrder")
    @ResponseBody
    public Map<String, String> cancelOrder(String orderId) {
        Map<String, String> cancelOrderResult =null;
        try{
            // Exceptions from cancellation become a map with status "failure" and the message as
            // info, as in the distribution handlers.
            cancelOrderResult = orderInfoService.cancelOrder(orderId);
        }catch(Exception e){
            cancelOrderResult = new HashMap<String, String>();
            cancelOrderResult.put("status", "failure");
            cancelOrderResult.put("info", e.getMessage());
        }
        return cancelOrderResult;
    }

}
