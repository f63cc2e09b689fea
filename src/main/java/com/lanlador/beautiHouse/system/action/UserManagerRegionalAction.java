/*
 * Spring MVC controller under "userManagerRegional" that serves the user-list and region-binding
 * pages by view name. It saves user–region bindings, posted as a JSON array, through
 * IUserManagerRegionalService.
 */
package com.lanlador.beautiHouse.system.action;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.system.model.UserManagerRegional;
import com.lanlador.beautiHouse.system.service.IUserManagerRegionalService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 用户管辖区域管理
 *
 */
@Controller
@RequestMapping("userManagerRegional")
public class UserManagerRegionalAction extends AbstractAction<UserManagerRegional>{
    
    @Autowired
    private IUserManagerRegionalService userManagerRegionalService;
    
    @RequestMapping("/index")
    public String getIndex(){
        return "/userManagerRegional/userList";
    }
    
    
    @RequestMapping("/binRegional")
    public String getBinRegional(){
        return "/userManagerRegional/binRegional";
    }
    
    @RequestMapping("/save")
    @ResponseBody
    public String save(@RequestBody UserManagerRegional[] entitys){
        // The whole array goes to saveUserRegional in one call, and the literal "ok" is written as
        // the response body once that call returns.
        userManagerRegionalService.saveUserRegional(entitys);
        return "ok";
    }
}
