/*
 * The item record Sdk.pay takes and PayCallback reports on; every field stays zero or null until
 * its setter runs.
 */
package com.norneren.sdk;

/**
 * Goods handed to a channel's pay.
 */
public class Goods {
	private int id;
	private String name;
	private String description;
	/**
	 * A float, so a price such as 0.1 is held only approximately.
	 */
	private float price;
	private String payCode;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}
}
