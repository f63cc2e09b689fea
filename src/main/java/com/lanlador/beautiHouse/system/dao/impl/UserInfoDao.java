/*
 * Handles user accounts through HQL and BaseDao calls. Each public method returns a map whose
 * result is 0 on success or 1 or 2 on failure, with a success or failInfo message. Passwords are
 * stored as MD5Util.encypt output, so plain input is hashed before it is stored or compared.
 * Strings put into HQL text always pass through quote first.
 */
package com.lanlador.beautiHouse.system.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.system.dao.IUserInfoDao;
import com.lanlador.beautiHouse.system.model.UserInfo;
import com.lanlador.beautiHouse.util.MD5Util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

/**
 * 系统-模块-用户信息
 */
@Repository
public class UserInfoDao extends BaseDao<UserInfo> implements IUserInfoDao {
	private static Logger log = Logger.getLogger(UserInfoDao.class);

	/**
	 * 转义HQL字符串字面量中的单引号
	 */
	private static String quote(Object value) {
		// Doubling each single quote keeps the value inside its quoted literal, so O'Brien becomes
		// O''Brien. A null becomes the text null.
		return String.valueOf(value).replace("'", "''");
	}

	public Map<String, Object> login(UserInfo user) {
		log.debug("进入用户登录验证");
		Map<String, Object> map = new HashMap<>();
		// The login name is matched against both userName and phone, and the account must also
		// have the requested userType.
		String hql = " from UserInfo where (userName='"+quote(user.getUserName())+"' or phone ='"+quote(user.getUserName())+"') and userType='"+quote(user.getUserType())+"' ";
		UserInfo userInfo = super.getOneByHql(hql);
		if(userInfo!=null){
			String pwd = MD5Util.encypt(user.getUserPwd());
				// The input is hashed before comparing. An unknown user gives result 1, and a
				// wrong password gives result 2.
				if(pwd.equals(userInfo.getUserPwd())){
					map.put("result", 0);
					map.put("success", "登录成功！");
					map.put("resultInfo", userInfo);
				}else{
					map.put("result", 2);
					map.put("failInfo", "密码输入错误！");
				}
		}else{
			map.put("result", 1);
			map.put("failInfo", "用户名不存在！");
		}
		log.debug("进入用户登录验证结束");
		return map;
	}

	public Map<String, Object> register(UserInfo user) {
		Map<String, Object> map = new HashMap<>();
		// With no phone, the duplicate check is skipped.
		if(user.getPhone()!=null){
			String hql = "from UserInfo where phone ='"+quote(user.getPhone())+"'";
			UserInfo userInfo = super.getOneByHql(hql);
			if(userInfo!=null){
				map.put("result", 1);
				map.put("failInfo", "该手机号已注册！");
				return map;
			}
		}
		user.setUserPwd(MD5Util.encypt(user.getUserPwd()));
		// The id comes from rand, and a null from save1 is reported as result 2.
		user.setId(rand());
		UserInfo userInfo = super.save1(user);
		if(userInfo==null){
			map.put("result", 2);
			map.put("failInfo", "注册失败！");
		}else{
			map.put("result", 0);
			map.put("success", "注册成功！");
			map.put("resultInfo", userInfo);
		}
		return map;
	}

	public Map<String, Object> modifyPwd(UserInfo user) {
		Map<String, Object> map = new HashMap<>();
		String pwd = MD5Util.encypt(user.getUserPwd());
		// The old password is checked by counting rows with this user name and hash. Only then
		// does the update run for every row with that user name.
		String hql = "select count(id) from UserInfo where userName='"+quote(user.getUserName())+"' and userPwd='"+quote(pwd)+"'";
		Integer  result= (Integer) super.queryUnique(hql);
		if(result>0){//密码与用户信息中的密码匹配，修改密码
			String newPwd = MD5Util.encypt(user.getNewPwd());
			user.setUserPwd(newPwd);
			hql = "update UserInfo set userPwd='"+quote(user.getUserPwd())+"' where userName='"+quote(user.getUserName())+"'";
			if(super.executeHql(hql)>0){
				map.put("result", 0);
				map.put("success", "密码修改成功！");
			}else{
				map.put("result", 2);
				map.put("failInfo", "密码修改失败！");
			}
		}else{
			map.put("result", 1);
			map.put("failInfo", "旧密码输入错误！");
		}
		return map;
	}


	public Map<String, Object> modifyUser(UserInfo user) {
		Map<String, Object> map = new HashMap<>();
		// Whatever userPwd the caller set is hashed before saveOrUpd, and a null identifier counts
		// as failure.
		user.setUserPwd(MD5Util.encypt(user.getUserPwd()));
		Serializable result = super.saveOrUpd(user);
		if(result!=null){
			map.put("result", 0);
			map.put("success", "修改用户信息成功！");
		}else{
			map.put("result",1);
			map.put("failInfo", "修改用户信息失败！");
		}
		return map;
	}

	
	public Map<String, Object> queryUserList(UserInfo user) {
		log.debug("根据用户对象，查询相匹配的用户信息集合");
		Map<String, Object> map = new HashMap<>();
		try {
			// Matching is by example; any exception becomes result 1.
			List<UserInfo> list = super.getAll(user);
			map.put("result",0);
			map.put("success", "查询用户信息成功！");
			map.put("resultInfo", list);
			log.debug("成功根据用户对象，查询相匹配的用户信息集合");
		} catch (Exception e) {
			map.put("result",1);
			map.put("failInfo", "查询用户信息失败！");
			log.debug("程序出错，根据用户对象，查询相匹配的用户信息集合失败");
			e.printStackTrace();
		}
		return map;
	}

	
	public Map<String, Object> deleteUserList(List<UserInfo> entitys) {
		log.debug("根据用户对象，删除相匹配的用户信息集合");
		Map<String, Object> map = new HashMap<>();
		try {
			if(entitys != null){
				for (UserInfo  entity: entitys) {
					// Deletion is logical: each listed user is looked up, skipped if absent, then
					// flagged and updated. A null list still reports success.
					UserInfo  entity1 = getOne(entity);
					if (entity1 == null) {
						continue;
					}
					entity1.setIsLogicDelete(true);
					super.update(entity1);
				}
			}
			map.put("result",0);
			map.put("success", "删除用户信息成功！");
			log.debug("成功根据用户对象，删除相匹配的用户信息集合");
		} catch (Exception e) {
			map.put("result",1);
			map.put("failInfo", "删除用户信息失败！");
			log.debug("程序出错，根据用户对象，删除相匹配的用户信息集合失败");
			e.printStackTrace();
		}
		return map;
	}

	
}
