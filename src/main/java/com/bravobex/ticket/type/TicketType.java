/*
 * Maps a row of the ticket_type table: an id and a display name.
 */
package com.bravobex.ticket.type;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 优惠券类型（标识 1 现金券，2 折扣券，与 TicketTypeConstants 一致）
 */
@Entity
@Table(name = "ticket_type")
public class TicketType {

	@Id
	@Column(name = "id")
	private Integer id;

	@Column(name = "name")
	private String name;

	public TicketType() {
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
