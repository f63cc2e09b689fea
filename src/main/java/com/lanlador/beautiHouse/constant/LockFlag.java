/*
 * Holds one shared string constant, PERMISSION_FLAG, so callers use a single spelling.
 */
package com.lanlador.beautiHouse.constant;

public class LockFlag {

    public static final String PERMISSION_FLAG = "permission_flag";
}
