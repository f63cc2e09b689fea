/*
 * Spring repository bean for status-log rows, implemented wholly by the generic DataAccesser base.
 */
package com.bravobex.order.worker.status.log;

import com.bravobex.dao.DataAccesser;

import org.springframework.stereotype.Repository;

@Repository
public class OrderWorkerStatusLogDataAccesser extends DataAccesser<OrderWorkerStatusLog> implements OrderWorkerStatusLogDataAccess
{
}
