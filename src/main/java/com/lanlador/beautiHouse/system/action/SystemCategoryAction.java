/*
 * Spring MVC controller under "systemCategory" for the system menu tree. Some methods return view
 * names for the index, edit and node-selection pages. Others return category lists as JSON from
 * ISystemCategoryService: all categories, those for the current request, or those for a role id.
 * Writes go through save, which fills in a missing id and a creation time before saveOrUpdate, and
 * through remove, which deletes a posted list.
 */
package com.lanlador.beautiHouse.system.action;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.system.model.SystemCategory;
import com.lanlador.beautiHouse.system.service.ISystemCategoryService;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *
 * 系统菜单控制层
 */
@Controller
@RequestMapping("systemCategory")
public class SystemCategoryAction extends AbstractAction<SystemCategory> {

    @Autowired
    private ISystemCategoryService systemCategoryService;

    /**
     * 获取系统树
     * @return
     */
    @RequestMapping("/getSystemCategory")
    @ResponseBody
    public List<SystemCategory> getSystemCategory(){
        List<SystemCategory> result = systemCategoryService.getList();
        return result;
    }

    /**
     * 根据当前用户获取系统树
     * @return
     */
    @RequestMapping("/getSystemCategoryByUser")
    @ResponseBody
    public List<SystemCategory> getSystemCategoryByUser(HttpServletRequest request){
        // The whole servlet request is passed on and the controller reads nothing from it, so how
        // the user is found is left to the service.
        List<SystemCategory> systemCategoryList=systemCategoryService.getListByUser(request);
        return systemCategoryList;
    }

    /**
     * 获取首页
     * @return
     */
    @RequestMapping("/getIndex")
    public String index(){
        return "/systemCategory/index";
    }

    /**
     * 新增或保存数据
     * @param systemCategory
     * @param response
     */
    @RequestMapping("/save")
    public void add(@RequestBody SystemCategory systemCategory, HttpServletResponse response) {
        // A null or empty id is replaced by rand(), so saveOrUpdate always gets an entity with an
        // id.
        if(systemCategory.getId()==null||"".equals(systemCategory.getId())){
            systemCategory.setId(systemCategoryService.rand());
        }
        // createTime is set to the current time on every call, for an update of an existing id as
        // well as for a new record.
        systemCategory.setCreateTime(new Date());
        systemCategoryService.saveOrUpdate(systemCategory);
    }
    /**
     * 删除多条
     * @param systemCategories
     * @param response
     */
    @RequestMapping(method= RequestMethod.POST,value="/remove")
    public void remove(@RequestBody List<SystemCategory> systemCategories, HttpServletResponse response){
        if(systemCategories!=null){
            systemCategoryService.deleteList(systemCategories);
        }
    }

    @RequestMapping("/openEdit/index")
    public String openEdit(){
        return "/systemCategory/edit";
    }
    
    @RequestMapping("/openSelectNode/index")
    public String openSelectNode(){
        return "/systemCategory/selectNode";
    }

    /**
     * roleId comes from the request parameter of that name and is null when it is absent.
     */
    @RequestMapping("/getDataByRoleId")
    @ResponseBody
    public List<SystemCategory> getDataByRoleId(String roleId){
        return systemCategoryService.getCategoryByRoleId(roleId);
    }
}
