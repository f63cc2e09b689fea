/*
 * User-to-role link service whose save replaces a user's role links. It takes the user id from the
 * first array element, deletes that user's existing links found by getListByUser, then saves the
 * new array. It runs under the lock also used by RoleCategoryInfoService.
 */
package com.lanlador.beautiHouse.system.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.system.dao.IRoleUserInfoDao;
import com.lanlador.beautiHouse.system.model.RoleUserInfo;
import com.lanlador.beautiHouse.system.service.IRoleUserInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RoleUserInfoService extends BaseService<RoleUserInfo> implements
        IRoleUserInfoService {

    @Autowired
    private IRoleUserInfoDao roleUserInfoDao;

    @Override
    public IBaseDao<RoleUserInfo> getDao() {
        return this.roleUserInfoDao;
    }

    @Override
    public void saveRoleUserInfo(RoleUserInfo[] entitys) {
        if (entitys != null) {
            // Uses the same interned literal as RoleCategoryInfoService, so permission updates
            // from both services are serialized within this JVM.
            synchronized ("permission_flag") {
                if (entitys.length > 0 && entitys[0] != null) {
                    // Only the first element's user id decides which links are deleted; later
                    // elements are saved as given, whatever user they name.
                    String user = entitys[0].getUserId();
                    List<RoleUserInfo> list = getListByUser(user);
                    if (list != null) {
                        deleteList(list);
                    }
                    // Saving needs both ids on the first element. If either is null, the user's
                    // existing links are deleted and nothing replaces them; for example, [ {userId
                    // u1, roleId null} ] leaves u1 with no roles.
                    if (entitys[0].getRoleId() != null
                            && entitys[0].getUserId() != null) {
                        save(entitys);
                    }

                }
            }
        }

    }

    private List<RoleUserInfo> getListByUser(String user) {
        StringBuffer hql = new StringBuffer();
        hql.append("from RoleUserInfo as r");
        // The user id is embedded as a quoted literal with single quotes doubled; a null id
        // becomes the text null through String.valueOf.
        hql.append(" where r.userId = '" + String.valueOf(user).replace("'", "''") + "'");
        return getList(hql.toString());
    }
}
