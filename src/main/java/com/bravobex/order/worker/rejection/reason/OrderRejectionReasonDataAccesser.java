/*
 * Spring repository bean for rejection reasons, implemented wholly by the generic DataAccesser
 * base class.
 */
package com.bravobex.order.worker.rejection.reason;

import com.bravobex.dao.DataAccesser;

import org.springframework.stereotype.Repository;

@Repository
public class OrderRejectionReasonDataAccesser extends DataAccesser<OrderRejectionReason> implements OrderRejectionReasonDataAccess
{
}
