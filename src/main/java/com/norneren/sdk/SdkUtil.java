package com.norneren.sdk;

import android.content.Context;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class SdkUtil {
	/**
	 * The game config's isDebug: GoodsTable then reads a plain product.txt.
	 */
	public static boolean isDebug;

	/**
	 * The configured channel's Sdk, set by BaseSdk.onApplicationCreate.
	 */
	public static Sdk sdk;

	public static Sdk getSdk() {
		return sdk;
	}

	/**
	 * Fills goodsMap with the channel's pay codes by goods id, from the JSON object in
	 * assets/<channel>_goods.json.
	 */
	public static void loadGoodsConfig(Context context, Map<String, String> goodsMap, ChannelEnum channel)
			throws Exception {
		JSONObject config = new JSONObject(readAsset(context, channel.name().toLowerCase() + "_goods.json"));
		Iterator<String> ids = config.keys();
		while (ids.hasNext()) {
			String id = ids.next();
			goodsMap.put(id, config.getString(id));
		}
	}

	public static String readAsset(Context context, String name) throws Exception {
		InputStream is = context.getAssets().open(name);
		byte[] data = new byte[is.available()];
		is.read(data);
		is.close();
		return new String(data, "UTF-8");
	}
}
