/*
 * Business-service contract for worker statuses, adding nothing to generic BusinessService.
 */
package com.bravobex.order.worker.status;

import com.bravobex.service.BusinessService;

public interface OrderWorkerStatusService extends BusinessService<OrderWorkerStatus>
{
	
}
