package com.bravobex.people.coordinate;

import com.bravobex.dao.DataAccess;

/**
 * PeopleCoordinateAccess
 * PeopleCoordinate的数据访问接口。
 */
public interface PeopleCoordinateAccess extends DataAccess<PeopleCoordinate>{
    
}
