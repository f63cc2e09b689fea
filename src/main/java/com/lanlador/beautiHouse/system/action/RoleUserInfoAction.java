/*
 * Spring MVC controller under "roleUserInfo" whose one endpoint takes a JSON array of role–user
 * bindings and passes it whole to IRoleUserInfoService.saveRoleUserInfo.
 */
package com.lanlador.beautiHouse.system.action;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.system.model.RoleUserInfo;
import com.lanlador.beautiHouse.system.service.IRoleUserInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 用户角色绑定
 *
 */
@Controller
@RequestMapping("roleUserInfo")
public class RoleUserInfoAction extends AbstractAction<RoleUserInfo>{
    
    @Autowired
    private IRoleUserInfoService roleUserInfoService;
    
    @RequestMapping("/save")
    @ResponseBody
    public String save(@RequestBody RoleUserInfo[] entitys){
        roleUserInfoService.saveRoleUserInfo(entitys);
        // The literal "ok" becomes the response body once the service call returns without
        // throwing.
        return "ok";
    }
}
