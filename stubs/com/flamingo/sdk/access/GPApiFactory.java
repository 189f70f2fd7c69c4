package com.flamingo.sdk.access;

import android.app.Activity;
import android.app.Application;

import java.util.UUID;

/**
 * Stand-in for the Guopan channel SDK (sign-in, billing and exit dialog are not rebuilt). Init
 * answers a configuration error (2) without an app key, else success; login answers signed in,
 * billing unpaid and the exit dialog confirmed, unless a test sets the fields below.
 */
public class GPApiFactory {
	public static int loginErrCode = 0;
	// 2: insufficient balance.
	public static int payErrCode = 2;
	// 1: the player confirmed the exit dialog.
	public static int exitResultCode = 1;

	private static final GPApi api = new GPApi();

	public static GPApi getGPApi() {
		return api;
	}

	public static class GPApi {
		private String loginToken;

		public void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv obsv) {
			GPSDKInitResult result = new GPSDKInitResult();
			result.mInitErrCode = appKey == null ? 2 : 0;
			obsv.onInitFinish(result);
		}

		public void login(Application application, IGPUserObsv obsv) {
			GPUserResult result = new GPUserResult();
			result.mErrCode = loginErrCode;
			if (loginErrCode == 0) {
				loginToken = UUID.randomUUID().toString();
			}
			obsv.onFinish(result);
		}

		public String getLoginToken() {
			return loginToken;
		}

		public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
			GPPayResult result = new GPPayResult();
			result.mErrCode = payErrCode;
			obsv.onPayFinish(result);
		}

		public void exit(IGPExitObsv obsv) {
			GPExitResult result = new GPExitResult();
			result.mResultCode = exitResultCode;
			obsv.onExitFinish(result);
		}
	}
}
