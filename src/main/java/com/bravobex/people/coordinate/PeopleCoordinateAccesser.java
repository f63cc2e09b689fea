package com.bravobex.people.coordinate;

import com.bravobex.dao.DataAccesser;

import org.springframework.stereotype.Repository;

/**
 * PeopleCoordinateAccesser
 * PeopleCoordinate的数据访问实现。
 */
@Repository
public class PeopleCoordinateAccesser extends DataAccesser<PeopleCoordinate> implements PeopleCoordinateAccess {
    
}
