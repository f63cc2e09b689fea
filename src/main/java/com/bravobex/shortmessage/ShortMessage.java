/*
 * JPA entity for the text-message send log in short_message. YunPianShortMessageService.send
 * writes a row for successful and failed attempts alike.
 */
package com.bravobex.shortmessage;

import com.lanlador.beautiHouse.base.model.IBaseModel;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 已发送短信记录
 */
@Entity
@Table(name = "short_message")
public class ShortMessage implements IBaseModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Filled in by the database identity column on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * Null when the message was sent without a sender name, as the two-argument send does.
	 */
	@Column(name = "sender_name")
	private String senderName;

	@Column(name = "mobile_phone_number")
	private String mobilePhoneNumber;

	/**
	 * The column is sized for up to 1000 characters of message text.
	 */
	@Column(name = "content", length = 1000)
	private String content;

	@Column(name = "send_time")
	private Date sendTime;

	/**
	 * True when the gateway reported success; false when the gateway refused or any error occurred
	 * while sending.
	 */
	@Column(name = "status")
	private Boolean status;

	/**
	 * Holds the gateway's msg text, or an error text beginning 短信发送出错 when sending failed.
	 */
	@Column(name = "info")
	private String info;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public String getMobilePhoneNumber() {
		return mobilePhoneNumber;
	}

	public void setMobilePhoneNumber(String mobilePhoneNumber) {
		this.mobilePhoneNumber = mobilePhoneNumber;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Date getSendTime() {
		return sendTime;
	}

	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}

	public Boolean getStatus() {
		return status;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
