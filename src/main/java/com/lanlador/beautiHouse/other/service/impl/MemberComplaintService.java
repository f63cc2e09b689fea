/*
 * Spring service for MemberComplaint records with no methods of its own. It only supplies the
 * injected IMemberComplaintDao through getDao to the generic BaseService parent.
 */
package com.lanlador.beautiHouse.other.service.impl;

import com.lanlador.beautiHouse.base.dao.IBaseDao;
import com.lanlador.beautiHouse.base.service.impl.BaseService;
import com.lanlador.beautiHouse.other.dao.IMemberComplaintDao;
import com.lanlador.beautiHouse.other.model.MemberComplaint;
import com.lanlador.beautiHouse.other.service.IMemberComplaintService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户投诉
 */
@Service
public class MemberComplaintService extends BaseService<MemberComplaint> implements IMemberComplaintService {

	@Autowired
	private IMemberComplaintDao memberComplaintDao;
	@Override
	public IBaseDao<MemberComplaint> getDao() {
		return memberComplaintDao;
	}

}
