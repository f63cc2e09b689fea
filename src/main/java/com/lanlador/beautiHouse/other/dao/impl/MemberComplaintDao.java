/*
 * Spring repository bean for MemberComplaint that takes all of its behaviour from BaseDao, so
 * callers can inject it as IMemberComplaintDao.
 */
package com.lanlador.beautiHouse.other.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.other.dao.IMemberComplaintDao;
import com.lanlador.beautiHouse.other.model.MemberComplaint;

import org.springframework.stereotype.Repository;

@Repository
public class MemberComplaintDao extends BaseDao<MemberComplaint> implements IMemberComplaintDao {
}
