/*
 * Shared string constants: the session key for the logged-in user, a page path for allocating
 * orders, and a user number key.
 */
package com.lanlador.beautiHouse.constant;

public class SystemConstant {

    /**
     * 用户登录信息
     */
    public static final String USER  = "user";

    /**
     * 分配页面访问地址
     */
    public static final String ORDER_PUSH_PAGE = "/order/unallocatedOrder/index.do";

    public final static String USER_NO = "userNo";
}
