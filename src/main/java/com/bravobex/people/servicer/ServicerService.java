/*
 * Extends the generic Servicer business service with login, which answers with a status-coded
 * Result that may carry a ServicerVO.
 */
package com.bravobex.people.servicer;

import com.bravobex.service.BusinessService;
import com.bravobex.status.Result;

/**
 * ServicerService
 * 用于管理Servicer的业务接口。
 * 包括：
 * <ul>
 * <li>登录，获取一个ServicerVO</li>
 * </ul>
 */
public interface ServicerService extends BusinessService<Servicer>{
    
    public Result<ServicerVO> login(Servicer servicer);
}
