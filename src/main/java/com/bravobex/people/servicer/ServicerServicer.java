/*
 * Handles Servicer login on top of the generic business service. login hashes the submitted
 * password with MD5Util, looks the servicer up through the overridden getOne, and returns a Result
 * whose status says whether the credentials matched. On a match the Result's data holds the
 * servicer's value object.
 */
package com.bravobex.people.servicer;

import com.lanlador.beautiHouse.util.MD5Util;
import com.bravobex.dao.DataAccess;
import com.bravobex.service.BusinessServicer;
import com.bravobex.status.Result;
import com.bravobex.system.code.SystemCode;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * ServicerServicer
 * 用于管理Servicer的业务实现。
 * 包括：
 * <ul>
 * <li>登录，获取一个ServicerVO</li>
 * </ul>
 */
@Service
@Transactional
public class ServicerServicer extends BusinessServicer<Servicer> implements ServicerService {
    
    private static final long serialVersionUID = 1l;
    @Autowired
    private ServicerAccess servicerAccesser;
    
    @Override
    public DataAccess<Servicer> getDataAccesser() {
        return servicerAccesser;
    }
    
    @Override
    public Servicer getOne(Servicer object) {
        // Null is returned unless the object is present and both username and password are
        // non-empty, so partial credentials never reach the accessor.
        String username = object == null ? null : object.getUsername();
        String password = object == null ? null : object.getPassword();
        if(object != null && !StringUtils.isEmpty(username) && !StringUtils.isEmpty(password)){
            return servicerAccesser.getOne(object);
        }
        return null;
    }
    
    
    @Override
    public Result<ServicerVO> login(Servicer servicer){
        Result<ServicerVO> result = new Result<ServicerVO>();
        // The password is replaced in place on the caller's object, so the lookup compares the
        // hashed form with what is stored.
        servicer.setPassword(MD5Util.encypt(servicer.getPassword()));
        Servicer persistServicer = this.getOne(servicer);
        SystemCode systemCode = persistServicer == null ? 
                SystemCode.People_Servicer_Username_Or_Password_Error :
                    SystemCode.People_Servicer_Username_Password_Correct;
        result.setStatus(systemCode);
        // Data is set only on a match; an error result carries just the status.
        if(SystemCode.People_Servicer_Username_Password_Correct.equals(systemCode)){
            ServicerVO persistServiceValueObject =  (ServicerVO) persistServicer.toValue();
            result.setData(persistServiceValueObject);
        }
        return result;
    }
}
