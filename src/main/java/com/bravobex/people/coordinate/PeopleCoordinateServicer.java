/*
 * Offers PeopleCoordinate business operations by inheriting them from BusinessServicer and
 * supplying the injected PeopleCoordinateAccess through getDataAccesser. The class-level
 * Transactional annotation runs its public methods inside Spring transactions.
 */
package com.bravobex.people.coordinate;

import com.bravobex.dao.DataAccess;
import com.bravobex.service.BusinessServicer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * PeopleCoordinateServicer
 * 用于管理PeopleCoordinate的业务实现。
 */
@Service
@Transactional
public class PeopleCoordinateServicer extends BusinessServicer<PeopleCoordinate> implements PeopleCoordinateService {
    
    private static final long serialVersionUID = 1l;
    @Autowired
    private PeopleCoordinateAccess peopleCoordinateAccess;

    @Override
    public DataAccess<PeopleCoordinate> getDataAccesser() {
        return peopleCoordinateAccess;
    }
}
