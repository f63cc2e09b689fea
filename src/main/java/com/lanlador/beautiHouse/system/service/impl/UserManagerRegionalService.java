/*
 * Replaces the managed regions of one user: saveUserRegional takes the user from the first array
 * element, deletes every region row getListByUser finds for that user, then saves the whole new
 * array.
 */
package com.lanlador.beautiHouse.system.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.system.dao.IUserManagerRegionalDao;
import com.lanlador.beautiHouse.system.model.UserManagerRegional;
import com.lanlador.beautiHouse.system.service.IUserManagerRegionalService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**   
* @Description: 用户管理区域业务操作类
*/
@Service
public class UserManagerRegionalService extends BaseService<UserManagerRegional> implements IUserManagerRegionalService{

	@Autowired
	private IUserManagerRegionalDao userManagerRegionalDao;
	/* (non-Javadoc)
	 * @see com.lanlador.beautiHouse.base.service.impl.BaseService#getDao()
	 */
	@Override
	public IBaseDao<UserManagerRegional> getDao() {
		return userManagerRegionalDao;
	}
	
	@Override
	public void saveUserRegional(UserManagerRegional[] entitys) {
		if (entitys != null) {
			// 根据某个标示加锁
			synchronized ("permission_flag") {
				// 判断数组是否存在数据,判断第一个数据是否存在
				if (entitys.length > 0 && entitys[0] != null) {
					// 获取当前user
					String userId = entitys[0].getUser();
					// 获取当前user下面的所有管辖区域
					List<UserManagerRegional> list = getListByUser(userId);
					// 存在数据，需要删除
					if (list.size() != 0) {
						deleteList(list);
					}
					// 重新存储管辖区域
					if (entitys[0].getUser() != null && entitys[0].getRegional() != null) {
						save(entitys);
					}
				}
			}
		}
		
	}
	private List<UserManagerRegional> getListByUser(String userId) {
		StringBuffer hql=new StringBuffer();
		hql.append("from UserManagerRegional as r");
		hql.append(" where r.user = "+(userId == null ? null : Long.valueOf(userId)));
		return getList(hql.toString());
	}

}
