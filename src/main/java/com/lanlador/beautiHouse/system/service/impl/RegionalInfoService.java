/*
 * Region service that reads the region tree, where a null parentRegionalId marks the top level and
 * whetherOpening=1 marks an open region. getListByUserId queries the Hibernate session directly
 * with a bound parameter. The other lists and checks go through the inherited getList and getOne,
 * which rely on getDao returning IRegionalInfoDao.
 */
package com.lanlador.beautiHouse.system.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.system.dao.IRegionalInfoDao;
import com.lanlador.beautiHouse.system.model.RegionalInfo;
import com.lanlador.beautiHouse.system.service.IRegionalInfoService;

import java.util.List;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RegionalInfoService extends BaseService<RegionalInfo> implements
        IRegionalInfoService {

    @Autowired
    private IRegionalInfoDao regionalInfoDao;

    @Autowired
    private SessionFactory sessionFactory;

    @Override
    public IBaseDao<RegionalInfo> getDao() {
        return this.regionalInfoDao;
    }

    @Override
    public List<RegionalInfo> getListByUserId(String userId) {
        // Returns regions whose id appears as the regional of a UserManagerRegional row for this
        // user; the id is bound as the named parameter userId and is not pasted into the query.
        String hql = "from RegionalInfo where id in (select regional from UserManagerRegional where user = :userId)";
        return sessionFactory.getCurrentSession().createQuery(hql, RegionalInfo.class).setParameter("userId", userId).list();
    }

    @Override
    public List<RegionalInfo> getCity() {
        // Top-level regions (null parent) together with their direct children; deeper levels are
        // left out.
        String hql = "from RegionalInfo where parentRegionalId is null or parentRegionalId in "
                + "(select id from RegionalInfo where parentRegionalId is null) ";
        return getList(hql);
    }

    @Override
    public List<RegionalInfo> getEnableCityAndProvince() {
        // Covers the same two levels as getCity and keeps only rows whose whetherOpening is 1.
        String hql = "from RegionalInfo where whetherOpening=1 and (parentRegionalId is null or parentRegionalId"
                + " in (select id from RegionalInfo where parentRegionalId is null)) ";
        return getList(hql);
    }

    @Override
    public List<RegionalInfo> getEnableCity() {
        // Covers the second level only: open regions whose parent is top-level; top-level regions
        // are excluded because their null parent never matches the in list.
        String hql = "from RegionalInfo where whetherOpening=1 and parentRegionalId in "
                + "(select id from RegionalInfo where parentRegionalId is null) ";
        return getList(hql);
    }

    @Override
    public boolean checkParentStatus(RegionalInfo entity) {
        boolean status = false;
        // Loads the parent with a probe that carries only the parent's id; the result is true only
        // when that parent's whetherOpening equals 1.
        RegionalInfo parent = new RegionalInfo();
        parent.setId(entity.getParentRegionalId());
        RegionalInfo parent1 = getOne(parent);
        if (parent1.getWhetherOpening() == 1) {
            status = true;
        }
        return status;
    }

    @Override
    public boolean checkEnableChild(RegionalInfo parent) {
        boolean result = false;
        // The id goes in as a quoted literal with each single quote doubled, so it stays inside
        // the literal, and String.valueOf turns a null id into the text null. The result is true
        // when at least one open child exists.
        String hql = "from RegionalInfo where parentRegionalId ='"
                + String.valueOf(parent.getId()).replace("'", "''")
                + "' and whetherOpening = 1 ";
        List<RegionalInfo> list = getList(hql);
        if (list != null && list.size()>0) {
            result = true;
        }
        return result;
    }

}
