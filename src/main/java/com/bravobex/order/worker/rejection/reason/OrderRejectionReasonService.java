/*
 * Business-service contract for rejection reasons, adding nothing to generic BusinessService.
 */
package com.bravobex.order.worker.rejection.reason;

import com.bravobex.service.BusinessService;

public interface OrderRejectionReasonService extends BusinessService<OrderRejectionReason>
{
	
}
