/*
 * Data-access contract for MemberFeedback records, inheriting every operation from IBaseDao.
 */
package com.lanlador.beautiHouse.other.dao;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.other.model.MemberFeedback;

public interface IMemberFeedbackDao extends IBaseDao<MemberFeedback> {
}
