/*
 * Typed data-access contract for rejection reasons, adding nothing to generic DataAccess.
 */
package com.bravobex.order.worker.rejection.reason;

import com.bravobex.dao.DataAccess;

public interface OrderRejectionReasonDataAccess extends DataAccess<OrderRejectionReason>
{

}
