/*
 * Spring repository that gives OrderParameter the inherited DataAccesser operations and declares
 * nothing of its own.
 */
package com.bravobex.order.parameter;

import com.bravobex.dao.DataAccesser;

import org.springframework.stereotype.Repository;

@Repository
public class OrderParameterDataAccesser extends DataAccesser<OrderParameter> implements OrderParameterDataAccess{

}
