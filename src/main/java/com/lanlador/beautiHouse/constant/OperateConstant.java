/*
 * String codes for the edit, delete and add operations, kept as constants so every caller shares
 * one spelling.
 */
package com.lanlador.beautiHouse.constant;

public class OperateConstant {

    /**
     * 更新
     */
    public static final String UPDATE = "operateEdit";
    
    /**
     * 删除
     */
    public static final String DELETE = "operateDelete";
    
    /**
     * 添加
     */
    public static final String ADD = "operateAdd";
}
