package com.bravobex.address;

import com.bravobex.service.BusinessService;

/**
 * 用户地址信息 业务接口.
 */
public interface AddressService extends BusinessService<Address> {}
