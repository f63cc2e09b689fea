/*
 * Typed data-access contract for rejection records, adding nothing to generic DataAccess.
 */
package com.bravobex.order.worker.rejection;

import com.bravobex.dao.DataAccess;

public interface OrderWorkerRejectionDataAccess extends DataAccess<OrderWorkerRejection> 
{

}
