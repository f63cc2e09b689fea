package com.bravobex.people.servicer;

import com.bravobex.dao.DataAccesser;

import org.springframework.stereotype.Repository;

/**
 * ServicerAccesser
 * Servicer的数据访问实现。
 */
@Repository
public class ServicerAccesser extends DataAccesser<Servicer> implements ServicerAccess {
    
}
