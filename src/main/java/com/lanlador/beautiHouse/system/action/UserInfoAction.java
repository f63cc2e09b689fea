/*
 * Spring MVC controller under "userInfo" for user administration. It serves the admin and user
 * pages by view name and exposes JSON endpoints through IUserInfoService for paging, fetching,
 * saving and deleting users, and for changing the logged-in user's password. Save and delete turn
 * the service's result map into a net.sf.json JSONObject by a round trip through a JSON string.
 * The password change takes the user id from the session attribute "user" rather than from the
 * request.
 */
package com.lanlador.beautiHouse.system.action;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.system.model.UserInfo;
import com.lanlador.beautiHouse.system.service.IUserInfoService;
import com.lanlador.beautiHouse.util.JsonUtil;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

import net.sf.json.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("userInfo")
public class UserInfoAction extends AbstractAction<IBaseModel> {
 
    @Autowired
    private IUserInfoService userInfoService;

    /**
     *  管理员首页
     * @return
     */
    @RequestMapping("/adminIndex")
    public String getAdmin(){
        return "/index/adminIndex";
    }
    /**
     *  管理员首页（新版）
     * @return
     */
    @RequestMapping("/adminIndexSun")
    public String getAdminSun(){
        return "/index/adminIndexSun";
    }
    /**
     * 用户首页
     * @return
     */
    @RequestMapping("/getIndex")
    public String getPage(){
        return "/user/userList";
    }
    /**
     * 用户信息
     * @return
     */
    @RequestMapping("/add/index")
    public String getEdit(){
        return "/user/addUser";
    }
    
    @RequestMapping("/binRole/index")
    public String getRolePage(){
        return "/user/binRole";
    }

    @RequestMapping("/getList")
    @ResponseBody
    public Page<UserInfo> getData(@RequestBody PageQuery<UserInfo> query) {
        // When the query carries a criteria object, its isLogicDelete is forced to false before
        // paging; with no criteria object, the query goes to the service unchanged.
        UserInfo entity = query.getProc();
        if(entity!=null){
            entity.setIsLogicDelete(false);
        }
        return  userInfoService.getPage(query);
    }

    @RequestMapping("/saveOrUpdate")
    @ResponseBody
    public JSONObject saveOrUpdate(@RequestBody UserInfo user){
        Map<String, Object> result ;
        // A non-empty id goes to modifyUser and a null or empty id goes to register, so the client
        // chooses update or create simply by whether it sends an id.
        if(user.getId()!=null&&!"".equals(user.getId())){
            result = userInfoService.modifyUser(user);
        }else{
            result=userInfoService.register(user);
        }
        // The service's map is serialized with JsonUtil and parsed back into a JSONObject, which
        // is what the response body carries.
        String resultString = JsonUtil.toJson(result);
        JSONObject jsonObject = JSONObject.fromObject(resultString);
        return jsonObject;
    }
    
    @RequestMapping("/remove")
    @ResponseBody
    public JSONObject remove(@RequestBody List<UserInfo> userList){

        Map<String,Object> result = userInfoService.deleteUserList(userList);
        String resultString = JsonUtil.toJson(result);
        JSONObject jsonObject = JSONObject.fromObject(resultString);
        return jsonObject;
    }

    /**
     * This overload of getData is mapped to /getModel and returns one user found through getOne
     * from the posted example.
     */
    @RequestMapping("/getModel")
    @ResponseBody
    public UserInfo getData(@RequestBody UserInfo query) {
        return userInfoService.getOne(query);

    }

    @RequestMapping("/modifyUserPassword")
    @ResponseBody
    public Map<String,String> modifyUserPassword(HttpSession session,@RequestParam("oldPwd") String oldOriginalPassword,@RequestParam("pwd") String newOriginalPassword){
        Object userObject = session.getAttribute("user");
        // With no "user" attribute in the session, userId is null and the service receives null.
        // The two passwords come from the required request parameters oldPwd and pwd.
        String userId = userObject!=null?((UserInfo)userObject).getId():null;
        return userInfoService.modifyUserPassword(userId,oldOriginalPassword,newOriginalPassword);
    }

    @RequestMapping("/showModifyPasswordPage")
    public String showModifyPasswordPage(){
        return "/user/modify.password";
    }
}
