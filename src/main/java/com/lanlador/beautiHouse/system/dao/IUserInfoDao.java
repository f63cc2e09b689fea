package com.lanlador.beautiHouse.system.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.system.model.UserInfo;

import java.util.List;
import java.util.Map;

public interface IUserInfoDao extends IBaseDao<UserInfo>{

	/**
	 * 根据用户名，角色类型，密码进行登录验证
	 * @param user 用户账号、密码、角色类型
	 * @return 失败:{result=1,failInfo="用户不存在"}，{result=2,failInfo="密码错误"}
	 * 				 成功:{result=0,success="登陆成功",resultInfo=用户信息}
	 */
	public Map<String, Object> login(UserInfo user);
	
	/**
	 * 根据手机号、密码进行用户注册
	 * @param user 手机号、密码
	 * @return {result=1,failInfo="该手机号已注册！"}
	 * 			失败:{result=2,failInfo="注册失败！"} 
	 * 			成功:{result=0,success="注册成功！",resultInfo=用户信息}
	 */
	public Map<String, Object> register(UserInfo user);
	
	/**
	 * 修改密码
	 * @param user 用户名、旧密码、新密码
	 * @return 修改成功：{result=0,success="密码修改成功！"}
	 * 		  失败：{result=2,failInfo="密码修改失败！"}
	 * 		  		{result=1,failInfo="旧密码输入错误！" }
	 */
	public Map<String, Object> modifyPwd(UserInfo user);
	
	/**
	 * 修改用户信息
	 * @param user 
	 * @return 修改成功：{result=0,success="修改用户信息成功！"}
	 * 		修改失败： {result=1,failInfo="修改用户信息失败！"}
	 */
	public Map<String, Object> modifyUser(UserInfo user);
	
	/**
	 * 根据用户对象，查询相匹配的用户信息集合
	 * @param user
	 * @return
	 * 	查询成功：{result=0, success="查询用户信息成功！", resultInfo=List<UserInfo>}
	 * 	查询失败： {result=1,failInfo="查询用户信息失败！"}
	 */
	public Map<String, Object> queryUserList(UserInfo user);
	
	/**
	 * 根据用户对象，删除相匹配的用户信息集合
	 * @param entitys
	 * @return
	 * 	删除成功：{result=0, success="删除用户信息成功！"}
	 * 	删除失败： {result=1,failInfo="删除用户信息失败！"}
	 */
	public Map<String, Object> deleteUserList(List<UserInfo> entitys);
}
