/*
 * Serializable parameter type that declares no fields, only its serialization version.
 */
package com.lanlador.beautiHouse.system.model;

import java.io.Serializable;

/**
 * 授权命令参数（发往媒体服务）
 */
public class Authorization implements Serializable {

	private static final long serialVersionUID = 1L;
}
