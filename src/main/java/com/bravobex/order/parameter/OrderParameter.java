/*
 * A JPA entity for the order_parameter table: one parameter defined for an item, with its type,
 * validation text and tips, all kept as strings. It holds no logic; the fields map column for
 * column.
 */
package com.bravobex.order.parameter;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 商品的下单参数定义：{id, itemId, type, validate, tips}
 */
@Entity
@Table(name = "order_parameter")
public class OrderParameter {

	/**
	 * Generated by the database identity column, so it is null before the first save.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * A plain String column, not a mapped relation to the item entity.
	 */
	@Column(name = "item_id")
	private String itemId;

	@Column(name = "type")
	private String type;

	/**
	 * Stored as text; nothing in this class applies it.
	 */
	@Column(name = "validate")
	private String validate;

	@Column(name = "tips")
	private String tips;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getValidate() {
		return validate;
	}

	public void setValidate(String validate) {
		this.validate = validate;
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}
}
