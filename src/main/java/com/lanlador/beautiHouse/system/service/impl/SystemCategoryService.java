/*
 * Resolves the system categories visible to a role or to the logged-in user by building HQL over
 * the role-category and role-user link entities and running it through the category DAO's getAll,
 * and getDao hands that DAO to the inherited BaseService operations.
 */
package com.lanlador.beautiHouse.system.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.system.dao.ISystemCategoryDao;
import com.lanlador.beautiHouse.system.model.SystemCategory;
import com.lanlador.beautiHouse.system.model.UserInfo;
import com.lanlador.beautiHouse.system.service.ISystemCategoryService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**   
* @Description: 系统类别业务操作类
*/
@Service
public class SystemCategoryService extends BaseService<SystemCategory> implements ISystemCategoryService{

	@Autowired
	private ISystemCategoryDao systemCategoryDao;
	/* (non-Javadoc)
	 * @see com.lanlador.beautiHouse.base.service.impl.BaseService#getDao()
	 */
	@Override
	public IBaseDao<SystemCategory> getDao() {
		return systemCategoryDao;
	}
	
	
	@Override
	public List<SystemCategory> getCategoryByRoleId(String roleId){
		// 转义单引号，防止拼接进HQL字符串字面量时被注入
		String safeRoleId = roleId == null ? null : roleId.replace("'", "''");
		// The role id sits inside single quotes, and the replace above doubles each quote, so o'k
		// is written as 'o''k'; a null id becomes the quoted text null.
		String hql="select category from RoleCategoryInfo where roleId = '"+safeRoleId+"'";
		return systemCategoryDao.getAll(hql);
	}

	
	/* (non-Javadoc)
	 * @see com.lanlador.beautiHouse.system.service.ISystemCategoryService#getListByUser(javax.servlet.http.HttpServletRequest)
	 */
	@Override
	public List<SystemCategory> getListByUser(HttpServletRequest request) {
		//获取当前用户
		UserInfo user=(UserInfo) request.getSession().getAttribute("user");
		String userId = user.getId();
		// The user id is parsed to a Long and written unquoted, so a non-numeric id throws
		// NumberFormatException before any query, and distinct drops a category reached through
		// several roles.
		String hql="SELECT distinct category FROM RoleCategoryInfo WHERE roleId IN (SELECT roleId FROM RoleUserInfo WHERE userId = "+(userId == null ? null : Long.valueOf(userId))+")";
		return systemCategoryDao.getAll(hql);
	}

}
