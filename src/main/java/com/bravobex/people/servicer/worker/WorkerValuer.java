package com.bravobex.people.servicer.worker;

import com.bravobex.people.servicer.ServicerVO;

/**
 * WorkerValuer
 * Worker的值对象。
 */
public class WorkerValuer extends ServicerVO {
    
}
