package com.bravobex.people.servicer.worker;

import com.bravobex.dao.DataAccess;

/**
 * WorkerAccess
 * Worker的数据访问接口。
 */
public interface WorkerAccess extends DataAccess<Worker>{
    
}
