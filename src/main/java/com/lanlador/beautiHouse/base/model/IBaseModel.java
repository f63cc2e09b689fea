package com.lanlador.beautiHouse.base.model;

import java.io.Serializable;

/**
 * 所有 model 实体的基类（增删改查的 model）
 * 

 */
public interface IBaseModel extends Serializable {
	
	Serializable getId();
}
