/*
 * Typed data-access contract for worker statuses, adding nothing to generic DataAccess.
 */
package com.bravobex.order.worker.status;

import com.bravobex.dao.DataAccess;

public interface OrderWorkerStatusDataAccess extends DataAccess<OrderWorkerStatus>
{

}
