/*
 * Spring service for SrcPlatform whose operations come from BusinessServicer. It only exposes the
 * autowired SrcPlatformDataAccess through getDataAccesser.
 */
package com.bravobex.order.src.platform;

import com.bravobex.dao.DataAccess;
import com.bravobex.service.BusinessServicer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SrcPlatformServicer extends BusinessServicer<SrcPlatform> implements SrcPlatformService{
	private static final long serialVersionUID = 1L;
	
	/**
	 * This field is autowired by type, so exactly one SrcPlatformDataAccess bean must be
	 * available.
	 */
	@Autowired
	public SrcPlatformDataAccess srcPlatformDataAccess;

	@Override
	public DataAccess<SrcPlatform> getDataAccesser() {
		return this.srcPlatformDataAccess;
	}
}
