package com.android.huawei.pay.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Huawei pay plug-in's utility: the data to sign.
 */
public class HuaweiPayUtil {
	/**
	 * The parameters as key=value pairs, sorted by key and joined by &.
	 */
	public static String getSignData(Map<String, String> params) {
		StringBuilder content = new StringBuilder();
		for (Map.Entry<String, String> param : new TreeMap<String, String>(params).entrySet()) {
			if (content.length() > 0) {
				content.append('&');
			}
			content.append(param.getKey()).append('=').append(param.getValue());
		}
		return content.toString();
	}
}
