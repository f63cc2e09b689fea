/*
 * Holds an advertisement's id, name and logo path and converts it to an AdvertisementVO. toVO
 * first turns a relative logo path into an absolute address under the site root, then copies the
 * three fields into the view object.
 */
package com.bravobex.advertisement;

import com.bravobex.util.Convertable;

import org.apache.commons.lang.StringUtils;

public class Advertisement implements Convertable<AdvertisementVO>{
	
	private Integer id;
	
	private String name;

	private String mini_logo_uri;

	public Advertisement() {
	}
	
	public Advertisement(Integer id, String name, String mini_logo_uri) {
		super();
		this.id = id;
		this.name = name;
		this.mini_logo_uri = mini_logo_uri;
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

	public String getMini_logo_uri() {
		return mini_logo_uri;
	}

	public void setMini_logo_uri(String mini_logo_uri) {
		this.mini_logo_uri = mini_logo_uri;
	}

	@Override
	public AdvertisementVO toVO(){
		// relative paths are prefixed with the site root
		if (StringUtils.isNotEmpty(this.mini_logo_uri)
				&& !this.mini_logo_uri.startsWith("http://")) {
			this.mini_logo_uri = "http://www.shop-site.example/" + this.mini_logo_uri;
		}
		AdvertisementVO advertisementVO = new AdvertisementVO(this.id,this.name, this.mini_logo_uri);
		return  advertisementVO;
	}
}
