package com.bravobex.address;

import com.bravobex.dao.DataAccesser;

import org.springframework.stereotype.Repository;

/**
 * 用户地址信息 数据操作接口实现类.
 */
@Repository
public class AddressDataAccesser extends DataAccesser<Address> implements AddressDataAccess {}
