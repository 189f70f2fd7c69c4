/*
 * Loads the shop item list from the product.txt asset into a static map keyed by id. init must run
 * before get, and MainActivity calls it in onCreate. Unless SdkUtil.isDebug is set, the bytes are
 * decrypted with the package name before being parsed as a JSON array.
 */
package com.solridor.shiliuqishi.market;

import android.annotation.SuppressLint;
import android.content.Context;

import com.norneren.sdk.SdkUtil;
import com.norneren.sdk.util.EncryptUtil;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsTable {
	public static int SHOPITEM_1 = 1;
	public static int SHOPITEM_2 = 2;
	public static int SHOPITEM_3 = 3;
	public static int SHOPITEM_4 = 4;
	public static int SHOPITEM_5 = 5;
	public static int SHOPITEM_6 = 6;
	public static int SHOPITEM_7 = 7;
	public static int SHOPITEM_8 = 8;
	public static int SHOPITEM_9 = 9;
	public static int SHOPITEM_10 = 10;
	public static int SHOPITEM_11 = 11;
	public static int SHOPITEM_12 = 12;
	public static int SHOPITEM_13 = 13;
	public static int SHOPITEM_14 = 14;
	public static int SHOPITEM_15 = 15;
	public static int SHOPITEM_16 = 16;
	public static int SHOPITEM_17 = 17;
	public static int SHOPITEM_18 = 18;
	
	/**
	 * Keyed by the id read from JSON; an entry with a duplicate id replaces the earlier one.
	 */
	@SuppressLint("UseSparseArrays")
	static Map<Integer, Good> map = new HashMap<Integer, Good>();
	
	public static void init(Context context){
		try {
		// Any failure while reading or parsing is only printed, and the map keeps the entries
		// added before it.
		InputStream is = context.getResources().getAssets().open("product.txt");
		byte[] data = new byte[is.available()];
		is.read(data);
		is.close();
		String content = null;
		if(!SdkUtil.isDebug){
			content = EncryptUtil.dencrypData(data, context.getPackageName());
		}else{
			content = new String(data);
		}
		JSONArray jsonObjectArray = new JSONArray(content);
		for (int i = 0; i < jsonObjectArray.length(); i++) {
			JSONObject jsonItem = jsonObjectArray.getJSONObject(i);
			Good good = new Good();
			good.id =  jsonItem.getInt("id");
			good.name = jsonItem.getString("name");
			// Stored as text whether the JSON value is a number or a string; MainActivity parses
			// it to float.
			good.price = ""+jsonItem.get("price");
			map.put(good.id, good);
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null for an id that was not loaded.
	 */
	public static Good get(int index){
		return map.get(index);
	}
}
