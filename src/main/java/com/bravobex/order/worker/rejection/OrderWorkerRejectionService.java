/*
 * Business-service contract for rejection records, adding nothing to generic BusinessService.
 */
package com.bravobex.order.worker.rejection;

import com.bravobex.service.BusinessService;

public interface OrderWorkerRejectionService extends BusinessService<OrderWorkerRejection>
{
	
}
