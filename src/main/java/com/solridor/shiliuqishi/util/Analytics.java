package com.solridor.shiliuqishi.util;

import android.util.Log;

/**
 * No analytics service is packaged: with isUseAnalytics and isDebugAnalytics on, each event is
 * logged.
 */
public class Analytics {
	private static final String TAG = "Analytics";

	public static void init() {
		onEvent("init");
	}

	public static void onResume() {
		onEvent("onResume");
	}

	public static void onPause() {
		onEvent("onPause");
	}

	private static void onEvent(String event) {
		if (AppConfig.isUseAnalytics && AppConfig.isDebugAnalytics) {
			Log.i(TAG, event);
		}
	}
}
