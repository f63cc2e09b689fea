/*
 * Typed data-access contract for city-item relationships that adds nothing to the generic
 * DataAccess operations.
 */
package com.bravobex.city.item.relationship.dao;

import com.bravobex.city.item.relationship.entity.CityItemRelationship;
import com.bravobex.dao.DataAccess;

public interface CityItemRelationshipAccess extends DataAccess<CityItemRelationship> {

}
