/*
 * Typed data-access contract for status-log rows, adding nothing to generic DataAccess.
 */
package com.bravobex.order.worker.status.log;

import com.bravobex.dao.DataAccess;

public interface OrderWorkerStatusLogDataAccess extends DataAccess<OrderWorkerStatusLog> 
{

}
