package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the calls into the native game: each is logged under the tag Cocos2dxHelper, so
 * a run shows what the game received.
 */
public class Cocos2dxHelper {
	private static final String TAG = "Cocos2dxHelper";

	public static void payCallback(int serial, int result) {
		Log.i(TAG, "payCallback serial=" + serial + " result=" + result);
	}

	public static void LoginResCall(int code, String msg) {
		Log.i(TAG, "LoginResCall code=" + code + " msg=" + msg);
	}
}
