/*
 * Business-service contract for status-log rows, adding nothing to generic BusinessService.
 */
package com.bravobex.order.worker.status.log;

import com.bravobex.service.BusinessService;

public interface OrderWorkerStatusLogService extends BusinessService<OrderWorkerStatusLog>
{
	
}
