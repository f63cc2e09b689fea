/*
 * Maps one row of the ticket_log table through JPA annotations, linking a remark to a ticket id
 * and a creation time.
 */
package com.bravobex.ticket.log;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 优惠券日志
 */
@Entity
@Table(name = "ticket_log")
public class TicketLog {

	/**
	 * The database assigns the key on insert (IDENTITY), so the id stays null on a new object
	 * until it has been persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	@Column(name = "ticket_id")
	private String ticketId;

	@Column(name = "remarks")
	private String remarks;

	/**
	 * Filled by the column default current_timestamp and left out of inserts and updates, so there
	 * is no setter and the value is only available after loading.
	 */
	@Column(name = "create_timestamp", insertable = false, updatable = false, columnDefinition = "timestamp default current_timestamp")
	private Date createTime;

	public TicketLog() {
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTicketId() {
		return ticketId;
	}

	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Date getCreateTime() {
		return createTime;
	}
}
