package com.huawei.gamebox.buoy.sdk.impl;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Huawei SDK's floating buoy window (no window is drawn): it keeps and logs
 * whether the small window is shown.
 */
public class BuoyOpenSDK {
	private static final String TAG = "BuoyOpenSDK";
	private static final BuoyOpenSDK instance = new BuoyOpenSDK();
	public boolean smallWindowShown;

	public static BuoyOpenSDK getIntance() {
		return instance;
	}

	public void showSmallWindow(Activity activity) {
		smallWindowShown = true;
		Log.i(TAG, "show small window");
	}

	public void hideSmallWindow(Activity activity) {
		smallWindowShown = false;
		Log.i(TAG, "hide small window");
	}

	public void hideBigWindow(Activity activity) {
		Log.i(TAG, "hide big window");
	}

	public void destroy(Activity activity) {
		smallWindowShown = false;
		Log.i(TAG, "destroy");
	}
}
