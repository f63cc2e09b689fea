/*
 * Maps a row of the ticket table, a discount coupon owned by a member, to a JPA entity. Owner and
 * ticket type each appear twice: a read-only ManyToOne association for loading and a plain id
 * column that is actually written, so the id fields must be kept in step. The creation timestamp
 * comes from the database default, and getCloseTime combines it with the validity period to give
 * the expiry TicketServicer filters on.
 */
package com.bravobex.ticket;

import com.lanlador.beautiHouse.member.model.MemberInfo;
import com.bravobex.ticket.type.TicketType;
import com.bravobex.ticket.type.TicketTypeConstants;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "ticket")
public class Ticket {
	/**
	 * 系统生成
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * Read-only view of owner_id; changing only this association is not persisted, because inserts
	 * and updates go through ownerId.
	 */
	@JoinColumn(name = "owner_id", insertable = false, updatable = false)
	@ManyToOne
	private MemberInfo owner;

	@Column(name = "owner_id")
	private String ownerId;

	/**
	 * Read-only like owner, so setting only this field leaves ticket_type_id unchanged;
	 * setType(TicketTypeConstants) also updates typeId.
	 */
	@JoinColumn(name = "ticket_type_id", insertable = false, updatable = false)
	@ManyToOne
	private TicketType type;

	/** 优惠券名字 ***/
	@Column(name = "name")
	private String name;

	@Column(name = "used_shop_id")
	private Integer usedShopId;

	@Column(name = "used_item_classification_id")
	private Integer usedItemClassificationId;

	@Column(name = "used_item_id")
	private Integer usedItemId;
	
	/**
	 * Null counts as not used in TicketServicer.getUseable, which drops only tickets where this is
	 * TRUE.
	 */
	@Column(name = "is_used")
	private Boolean isUsed;

	/** 例如满15减5中的 15 **/
	@Column(name = "full_money")
	private Double fullMoney;

	/** 例如满15减5中的 5 ***/
	@Column(name = "minus_money")
	private Double minusMoney;

	/**
	 * Never inserted by JPA, so the database default fills the column; after persist the field
	 * stays null in memory until the row is read back.
	 */
	@Column(insertable = false, name = "create_timestamp", columnDefinition = "timestamp default current_timestamp")
	private Date createTime;

	/** 有效期（秒） **/
	@Column(name = "valid_seconds")
	private Long validSeconds;

	@Column(name = "money")
	private Double money;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public MemberInfo getOwner() {
		return owner;
	}

	public void setOwner(MemberInfo owner) {
		this.owner = owner;
	}

	public TicketType getType() {
		return type;
	}

	public void setType(TicketType type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getUsedShopId() {
		return usedShopId;
	}

	public void setUsedShopId(Integer usedShopId) {
		this.usedShopId = usedShopId;
	}

	public Integer getUsedItemClassificationId() {
		return usedItemClassificationId;
	}

	public void setUsedItemClassificationId(Integer usedItemClassificationId) {
		this.usedItemClassificationId = usedItemClassificationId;
	}

	public Integer getUsedItemId() {
		return usedItemId;
	}

	public void setUsedItemId(Integer usedItemId) {
		this.usedItemId = usedItemId;
	}

	public Boolean getIsUsed() {
		return isUsed;
	}

	public void setIsUsed(Boolean isUsed) {
		this.isUsed = isUsed;
	}

	public Double getFullMoney() {
		return fullMoney;
	}

	public void setFullMoney(Double fullMoney) {
		this.fullMoney = fullMoney;
	}

	public Double getMinusMoney() {
		return minusMoney;
	}

	public void setMinusMoney(Double minusMoney) {
		this.minusMoney = minusMoney;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Long getValidSeconds() {
		return validSeconds;
	}

	public void setValidSeconds(Long validSeconds) {
		this.validSeconds = validSeconds;
	}

	/**
	 * 到期时间：创建时间加有效期（未设置时 93 天）
	 */
	public Date getCloseTime() {
		// Requires createTime to be set, otherwise this throws NullPointerException. Example:
		// created at 10:00:00 with validSeconds 3600 gives 11:00:00, since seconds are multiplied
		// by 1000 for Date's milliseconds.
		return new Date(createTime.getTime() + (validSeconds == null ? 8035200L : validSeconds) * 1000);
	}

	public Double getMoney() {
		return money;
	}

	public void setMoney(Double money) {
		this.money = money;
	}
	
	/**
	 * Writable column for the ticket type; this, not type, is what JPA inserts and updates.
	 */
	@Column(name = "ticket_type_id")
	private Integer typeId;

	/**
	 * Stores the constant's code both in a stub TicketType holding only the id and in typeId, so
	 * the in-memory association and the persisted column agree.
	 */
	public void setType(TicketTypeConstants ticketTypeConstants) {
		int code = ticketTypeConstants.getCode();
		TicketType ticketType = new TicketType();
		ticketType.setId(code);
		this.type = ticketType;
		this.typeId = code;
	}

	public Integer getTypeId() {
		return typeId;
	}

	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

}
