/*
 * Spring repository bean for worker statuses, implemented wholly by the DataAccesser base.
 */
package com.bravobex.order.worker.status;

import com.bravobex.dao.DataAccesser;

import org.springframework.stereotype.Repository;

@Repository
public class OrderWorkerStatusDataAccesser extends DataAccesser<OrderWorkerStatus> implements OrderWorkerStatusDataAccess
{
}
