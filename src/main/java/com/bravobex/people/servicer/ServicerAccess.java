package com.bravobex.people.servicer;

import com.bravobex.dao.DataAccess;

/**
 * ServicerAccess
 * Servicer的数据访问接口。
 */
public interface ServicerAccess extends DataAccess<Servicer>{
    
}
