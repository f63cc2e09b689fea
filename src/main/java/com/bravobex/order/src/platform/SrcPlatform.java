/*
 * A JPA entity for the src_platform table with a generated id and a name. toVO copies both into a
 * SrcPlatformVO, and toValue returns the same result, so a round trip through
 * SrcPlatformVO.toPersist keeps both fields.
 */
package com.bravobex.order.src.platform;

import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;
import com.bravobex.util.Convertable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 订单来源平台
 */
@Entity
@Table(name = "src_platform")
public class SrcPlatform implements Valueable, Convertable<SrcPlatformVO> {

	/**
	 * Null until the database assigns it on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	@Column(name = "name")
	private String name;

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

	@Override
	public SrcPlatformVO toVO() {
		SrcPlatformVO srcPlatformVO = new SrcPlatformVO();
		srcPlatformVO.setId(id);
		srcPlatformVO.setName(name);
		return srcPlatformVO;
	}

	@Override
	public Persistable toValue() {
		return toVO();
	}
}
