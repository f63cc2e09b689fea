/*
 * Handles aunt records: paged and filtered lists, detail lookup, save and logical delete. Saves
 * and deletes are mirrored to the enterprise-account directory via WeixinUtil. save first stamps
 * the modification time and derives login fields through setServicerInfo. It then either creates a
 * record with generated ids or updates an existing one, and only after that local write does it
 * call the directory. Directory failures are caught and printed, so they never undo the local
 * change.
 */
package com.lanlador.beautiHouse.objectManager.action;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.objectManager.model.AuntInfo;
import com.lanlador.beautiHouse.objectManager.service.IAuntCertificateInfoService;
import com.lanlador.beautiHouse.objectManager.service.IAuntManagerService;
import com.lanlador.beautiHouse.util.MD5Util;
import com.lanlador.beautiHouse.util.WeixinUtil;
import com.bravobex.util.UUIDUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("aunt")
public class AuntController extends AbstractAction<AuntInfo> {
	@Autowired 
	private IAuntCertificateInfoService  auntCertificateInfoService;
	@Autowired 
	private IAuntManagerService auntManagerService;
	
	@RequestMapping("/index")
	public String getIndex() {
		return "/auntManager/index";
	}
	
	@RequestMapping("/add/index")
	public String getAdd() {
		return "/auntManager/add";
	}
	
	@RequestMapping("/binCategory/index")
	public String binCategory() {
		return "/auntManager/binCategory";
	}
	
	@RequestMapping("/pageList")
	@ResponseBody 
	public Page<AuntInfo> pageList(@RequestBody PageQuery<AuntInfo> pageQuery) {
								
		// The createTime ordering and the not-deleted filter are applied only when the query
		// carries a probe entity. With a null proc, the query reaches the service unchanged.
		if(pageQuery.getProc()!=null) {
			pageQuery.setOrder1("createTime");
			pageQuery.getProc().setIsLogicDelete(false);
		}
		
		return auntManagerService.getPage(pageQuery);
	}
	
	@RequestMapping("/getList")
	@ResponseBody 
	public List<AuntInfo> getList() {
		
		return auntManagerService.getList();
	}
	
	/**
	 * 保存数据
	 * */
	@RequestMapping("/save")
	public void save(@RequestBody AuntInfo aunt) {
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");       
		String date = formatter.format(new Date());        
		// Every save, new or existing, sets the modification time as text in yyyy-MM-dd HH:mm:ss
		// form.
		aunt.setLasteModifyTime(date);
		//服务人员信息设置
		setServicerInfo(aunt);
		
		//获取有效的access_token
		String access_token = WeixinUtil.getUseAccessToken();
		//组装企业号接口所需的json数据
		JSONObject obj = new JSONObject();
		// For a new aunt this userid is null or empty; it is replaced after the UUID is assigned
		// below.
		obj.put("userid",aunt.getId());
		obj.put("name", aunt.getAuntName());//名字
		obj.put("department", "['3']");//部门ID
		obj.put("weixinid", aunt.getWeChartId());//微信号
		obj.put("mobile", aunt.getPhone());//手机号
		
		if(aunt.getId() == null || "".equals(aunt.getId())){
			// For a new aunt, the value from UUIDUtils.getUUID32 becomes both the local id and the
			// directory userid. corpID gets a separate value from the service's rand().
			aunt.setId(UUIDUtils.getUUID32());
			obj.put("userid",aunt.getId());
			SimpleDateFormat formatTime = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");       
			String createTime = formatTime.format(new Date());        
			aunt.setCreateTime(createTime);
			aunt.setCorpID(auntManagerService.rand());
			auntManagerService.saveOrUpdate(aunt);
			//企业号创建用户
			try {
				// Unlike the update branch, the directory response for a create is discarded
				// without printing.
				WeixinUtil.createEmp(access_token,obj.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			auntManagerService.saveOrUpdate(aunt);
			//企业号修改用户
			try {
				String result = WeixinUtil.updateEmp(access_token,obj.toString());
				System.out.println(result);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 服务人员信息设置
	 */
	private void setServicerInfo(AuntInfo aunt) {
		// A null aunt leaves nothing to derive, and the caller goes on with the unchanged
		// argument.
		if (aunt != null) {
			String auntPhoneNumber = aunt.getPhone();
			
			// 登录名
			aunt.setUsername(auntPhoneNumber);

			// 密码取手机号后六位
			if (auntPhoneNumber != null && auntPhoneNumber.length() == 11) {
				// For an 11-character phone such as "12345678901", substring from index 5 gives
				// "678901", and that text is MD5Util-encoded as the password. Phones of any other
				// length, or null, leave the password as it was posted.
				aunt.setPassword(MD5Util.encypt(StringUtils.substring(auntPhoneNumber, 5)));
			}

			aunt.setName(aunt.getAuntName());
			// isMale is true only when sex equals exactly 男; any other value, including null,
			// gives false.
			aunt.setIsMale("男".equals(aunt.getSex()));
			aunt.setPhoneNumber(auntPhoneNumber);

			aunt.setRemarks(aunt.getMemo());
		}		
	}

	@RequestMapping("/getDetail")
	@ResponseBody 
	public AuntInfo getDetail(@RequestBody AuntInfo auntInfo) {		
		return auntManagerService.getOne(auntInfo);
	}
	
	/***
	 * 删除，批量删除数据
	 */
	@RequestMapping("/remove")
	@ResponseBody 
	public String delete(@RequestBody AuntInfo[] entitys) {
		// Local rows are only flagged as deleted, while the matching directory users are removed
		// outright by the batch delete below.
		auntManagerService.logicDeleteList(entitys);
		//封装ids为List 
		List<String> auntIds = new ArrayList<String>();
		for(int i=0;i<entitys.length;i++){
			auntIds.add(entitys[i].getId());
		} 
		//获取有效的access_token
		String access_token = WeixinUtil.getUseAccessToken();
		//组装企业号接口所需的json数据
		JSONObject obj = new JSONObject();
		obj.put("useridlist",auntIds);
		//调用企业号销毁阿姨对象
		try{
			String result = WeixinUtil.batchDeleteEmp(access_token,obj.toString());
			System.out.println(result);
		}catch(Exception e){
			e.printStackTrace();
		}
		return "ok"; 
	}
	
	/**
	 * 通过条件查询多个的处于业务员管辖范围内的阿姨
	 */
	@RequestMapping("/getListByOn")
	@ResponseBody 
	public List<AuntInfo> getListByOn(String agentName, String userId) {		
		// agentName and userId are bound from request parameters, not from a JSON body.
		return auntManagerService.getListByOn(agentName, userId);
	}
	/**
	 * 通过条件查询多个的处于业务员管辖范围内的阿姨
	 */
	@RequestMapping("/getListByUserId")
	@ResponseBody 
	public List<AuntInfo> getListByUserId(String agentName, String userId) {		
		// Same parameter binding as getListByOn; the filtering is done by the service's
		// getListByUserId.
		return auntManagerService.getListByUserId(agentName, userId);
	}
	
	@RequestMapping("/rushOrder")
	public void rushOrder(String roderId, String[] ids) {
	}
	
}
