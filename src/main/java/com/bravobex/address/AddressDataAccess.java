package com.bravobex.address;

import com.bravobex.dao.DataAccess;

/**
 * 用户地址信息 数据操作接口.
 */
public interface AddressDataAccess extends DataAccess<Address> {}
