/*
 * Spring repository bean for rejection records, implemented wholly by the generic DataAccesser
 * base class.
 */
package com.bravobex.order.worker.rejection;

import com.bravobex.dao.DataAccesser;

import org.springframework.stereotype.Repository;

@Repository
public class OrderWorkerRejectionDataAccesser extends DataAccesser<OrderWorkerRejection> implements OrderWorkerRejectionDataAccess
{
}
