package com.lanlador.beautiHouse.other.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.other.model.MemberFeedback;

/**
 * 意见反馈 
 */
public interface IMemberFeedbackService extends IBaseService<MemberFeedback> {}
