/*
 * Spring MVC controller under the "roleInfo" path for role pages and role data. Methods without
 * @ResponseBody return view names. The @ResponseBody methods pass request parameters or JSON
 * bodies straight to the injected IRoleInfoService and return its result as the response body. On
 * save, the controller supplies a missing id before the service is called.
 */
package com.lanlador.beautiHouse.system.action;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.system.model.RoleInfo;
import com.lanlador.beautiHouse.system.service.IRoleInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("roleInfo")
public class RoleInfoAction extends AbstractAction<RoleInfo>{

    /**
     * Every data endpoint here delegates to this service; the controller holds no other state.
     */
    @Autowired
    private IRoleInfoService roleInfoService;
    
    /**
     * 角色首页
     * @return
     */
    @RequestMapping("/getIndex")
    public String getPage(){
        return "/role/index";
    }
    /**
     * 角色编辑
     * @return
     */
    @RequestMapping("/edit/index")
    public String getEdit(){
        return "/role/edit";
    }
    
    @RequestMapping("/binCategory/index")
    public String getCategory(){
        return "/role/binCategory";
    }
    
    @RequestMapping("/getList")
    @ResponseBody
    public List<RoleInfo> getList() {
        return roleInfoService.getRoleList();
    }

    /**
     * userId is bound from the request parameter of the same name, is null when that parameter is
     * absent, and is handed to the service unchanged.
     */
    @RequestMapping("/getListByOn")
    @ResponseBody
    public List<RoleInfo> getListByOn(String userId) {
        return roleInfoService.getListByOn(userId);
    }

    @RequestMapping("/getRoleByUserId")
    @ResponseBody
    public List<RoleInfo> getRoleByUserId(String userId) {
        return roleInfoService.getRoleByUserId(userId);
    }

    /**
     * 查询数据接口
     * @param query
     * @return
     */
    @RequestMapping("/getPageList")
    @ResponseBody
    public Page<RoleInfo> getPageData(@RequestBody PageQuery<RoleInfo> query){
        return roleInfoService.getPage(query);
    }
    /**
     * 新增或编辑后保存
     * @param entity
     */
    @RequestMapping("/saveOrUpdate")
    public void save(@RequestBody RoleInfo entity){
        // A null or empty id gets a value from rand() first, so saveOrUpdate always receives an
        // entity with an id; an id sent by the client is kept as is.
        if(entity.getId()==null||"".equals(entity.getId())){
            entity.setId(roleInfoService.rand());
           }
        roleInfoService.saveOrUpdate(entity);
    }

    /**
     * 编辑数据接口
     * @param entity
     * @return
     */
    @RequestMapping("/getEditRow")
    @ResponseBody
    public RoleInfo getEditData(@RequestBody RoleInfo entity){
        // The posted RoleInfo, built from the JSON body, is the lookup criteria passed to getOne.
        return roleInfoService.getOne(entity);
    }
    
    @RequestMapping("/delete")
    @ResponseBody
    public String delete(@RequestBody RoleInfo[] entitys){
        roleInfoService.deleteList(entitys);
        // Because of @ResponseBody, the literal "ok" is written as the response body instead of
        // being resolved as a view name.
        return "ok";
    }
}
