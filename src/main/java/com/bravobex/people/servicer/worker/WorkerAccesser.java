package com.bravobex.people.servicer.worker;

import com.bravobex.dao.DataAccesser;

import org.springframework.stereotype.Repository;

/**
 * WorkerAccesser
 * Worker的数据访问实现。
 */
@Repository
public class WorkerAccesser extends DataAccesser<Worker> implements WorkerAccess {
    
}
