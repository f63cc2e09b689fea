package com.bravobex.people.coordinate;

import com.bravobex.service.BusinessService;

/**
 * PeopleCoordinateService
 * 用于管理PeopleCoordinate的业务接口。
 */
public interface PeopleCoordinateService extends BusinessService<PeopleCoordinate>{
    
}
