/*
 * One shop item; GoodsTable fills only id, name and price.
 */
package com.solridor.shiliuqishi.market;

public class Good {
	public int id;
	public String name;
	public String price;
	public int num;
	public String currencyType;
	public String payCode;
	public String paymentType;
}
