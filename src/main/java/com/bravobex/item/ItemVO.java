/*
 * Mutable holder for an item's id, name, small and full logo URIs, price and price description,
 * all kept as strings. It has a no-argument constructor and getters and setters with
 * underscore-style names. The setters accept any value, including null, and nothing is validated
 * or converted.
 */
package com.bravobex.item;

public class ItemVO {

	private String id;
	
	private String name;
	
	private String mini_logo_uri;
	
	private String logo_uri;
	
	private String price;
	
	private String price_decr;

	
	public ItemVO() {
		super();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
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

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPrice_decr() {
		return price_decr;
	}

	public void setPrice_decr(String price_decr) {
		this.price_decr = price_decr;
	}

	public String getLogo_uri() {
		return logo_uri;
	}

	public void setLogo_uri(String logo_uri) {
		this.logo_uri = logo_uri;
	}
	
}
