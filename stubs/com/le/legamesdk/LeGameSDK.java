package com.le.legamesdk;

import android.app.Activity;
import android.util.Log;

import com.letv.lepaysdk.smart.LePayInfo;

import java.util.HashMap;
import java.util.UUID;

/**
 * Stand-in for the Leshi game SDK (sign-in, billing and exit dialog are not rebuilt): init
 * answers SUCCESS, login answers signed in with a new token and uid, billing answers unpaid
 * (FAILED) and the exit dialog confirmed, unless a test sets the fields below.
 */
public class LeGameSDK {
	private static final String TAG = "LeGameSDK";
	public static String initStatusCode = "SUCCESS";
	public static boolean signedIn = true;
	public static String payStatusCode = "FAILED";
	public static boolean exitConfirmed = true;

	public interface InitCallback {
		void onSdkInitResult(String InitStatusCode, String InitStatusMessage);

		void onExitApplication();
	}

	public interface LoginCallback {
		void onLoginResult(HashMap<String, Object> loginResult);

		void onLoginQuit();
	}

	public interface PayCallback {
		void onPayResult(String payStatusCode, String result);
	}

	public interface ExitCallback {
		void onSdkExitConfirmed();

		void onSdkExitCanceled();
	}

	public static LeGameSDK init(Activity activity, InitCallback callback) {
		callback.onSdkInitResult(initStatusCode, initStatusCode.toLowerCase());
		return new LeGameSDK();
	}

	public void login(Activity activity, LoginCallback callback, boolean showLoginView) {
		HashMap<String, Object> user = null;
		if (signedIn) {
			user = new HashMap<String, Object>();
			user.put("access_token", UUID.randomUUID().toString());
			user.put("letv_uid", String.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE));
		}
		callback.onLoginResult(user);
	}

	public void pay(Activity activity, LePayInfo info, PayCallback callback) {
		callback.onPayResult(payStatusCode, payStatusCode.toLowerCase());
	}

	public void exit(Activity activity, ExitCallback callback) {
		if (exitConfirmed) {
			callback.onSdkExitConfirmed();
		} else {
			callback.onSdkExitCanceled();
		}
	}

	public void resume(Activity activity) {
		Log.i(TAG, "resume");
	}

	public void pause(Activity activity) {
		Log.i(TAG, "pause");
	}
}
