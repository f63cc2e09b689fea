/*
 * Spring repository bean for MemberFeedback that takes all of its behaviour from BaseDao, so
 * callers can inject it as IMemberFeedbackDao.
 */
package com.lanlador.beautiHouse.other.dao.impl;

import com.lanlador.beautiHouse.base.dao.impl.BaseDao;
import com.lanlador.beautiHouse.other.dao.IMemberFeedbackDao;
import com.lanlador.beautiHouse.other.model.MemberFeedback;

import org.springframework.stereotype.Repository;

@Repository
public class MemberFeedbackDao extends BaseDao<MemberFeedback> implements IMemberFeedbackDao {
}
