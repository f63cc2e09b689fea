/*
 * Spring repository that binds the generic DataAccesser to CityItemRelationship and is the
 * implementation the relationship service receives by autowiring.
 */
package com.bravobex.city.item.relationship.dao;

import com.bravobex.city.item.relationship.entity.CityItemRelationship;
import com.bravobex.dao.DataAccesser;

import org.springframework.stereotype.Repository;

@Repository
public class CityItemRelationshipAccesser extends DataAccesser<CityItemRelationship> implements
        CityItemRelationshipAccess {

}
