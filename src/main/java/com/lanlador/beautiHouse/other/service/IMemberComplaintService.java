package com.lanlador.beautiHouse.other.service;

import com.lanlador.beautiHouse.base.service.IBaseService;
import com.lanlador.beautiHouse.other.model.MemberComplaint;

/**
 * 用户投诉
 */
public interface IMemberComplaintService extends IBaseService<MemberComplaint> {}
