package com.solridor.shiliuqishi.util;

import android.content.Context;
import android.os.Handler;

/**
 * State shared by MainActivity and the native game.
 */
public class AppConfig {
	public static Context context;
	// Receives the native game's messages.
	public static Handler mainHandler;
	public static int payIndex;
	public static int paySerial;
	public static boolean isUseAnalytics;
	public static boolean isDebugAnalytics;
	public static boolean isShowChannelExit;
}
