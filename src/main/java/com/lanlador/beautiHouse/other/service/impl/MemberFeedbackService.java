/*
 * Spring service for MemberFeedback records with no methods of its own. It only supplies the
 * injected IMemberFeedbackDao through getDao to the generic BaseService parent.
 */
package com.lanlador.beautiHouse.other.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.other.dao.IMemberFeedbackDao;
import com.lanlador.beautiHouse.other.model.MemberFeedback;
import com.lanlador.beautiHouse.other.service.IMemberFeedbackService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 意见反馈 
 */
@Service
public class MemberFeedbackService extends BaseService<MemberFeedback> implements IMemberFeedbackService {

	@Autowired
	private IMemberFeedbackDao memberFeedbackDao;
	@Override
	public IBaseDao<MemberFeedback> getDao() {
		return memberFeedbackDao;
	}
	
}
