package com.huawei.opensdk;

import android.app.Activity;
import android.util.Log;

import com.huawei.gamebox.buoy.sdk.inter.UserInfo;

import java.util.HashMap;

/**
 * Stand-in for the Huawei game SDK's sign-in (not rebuilt): login answers signed in
 * (loginStatus 1), or no user info when a test sets signedIn to false.
 */
public class OpenSDK {
	private static final String TAG = "OpenSDK";
	public static boolean signedIn = true;

	public static void showAppinfo(Activity activity, String appId, String cpId, String privateKey) {
		Log.i(TAG, "appId=" + appId + " cpId=" + cpId);
	}

	public static void login(Activity activity, String appId, String cpId, String privateKey,
			UserInfo userInfo, boolean showBuoy) {
		HashMap<String, String> info = null;
		if (signedIn) {
			info = new HashMap<String, String>();
			info.put("loginStatus", "1");
		}
		userInfo.dealUserInfo(info);
	}
}
