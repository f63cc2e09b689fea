/*
 * Holds one static SystemConfig, created when the class loads and shared by every reader of this
 * field.
 */
package com.lanlador.beautiHouse.constant;

import com.lanlador.beautiHouse.base.model.SystemConfig;

public class SysConfigConstant {

    public static SystemConfig config   = new SystemConfig();
}
