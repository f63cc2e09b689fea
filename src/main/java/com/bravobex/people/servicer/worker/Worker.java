/*
 * Holds just a worker id; toPersist turns it into an AuntInfo that carries only that id, with
 * every other AuntInfo field left unset.
 */
package com.bravobex.people.servicer.worker;

import com.lanlador.beautiHouse.objectManager.model.AuntInfo;
import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;

/**
 * 工人（即阿姨）的值形式，转为持久化对象时只带标识
 */
public class Worker implements Persistable {

	private String id;

	public Worker() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public Valueable toPersist() {
		AuntInfo auntInfo = new AuntInfo();
		auntInfo.setId(id);
		return auntInfo;
	}
}
