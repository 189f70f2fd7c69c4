/*
 * Wraps LeGameSDK for init, login, payment, exit and lifecycle forwarding. onActivityCreate must
 * run first: it saves the activity and InitializeCallback and creates mLeGameSDK, which every
 * later call dereferences. A successful login stores access_token and letv_uid, which pay puts
 * into LePayInfo and GetPlayerIdentifier returns. Before a successful login both are still null.
 * Results reach the game through callback objects held in fields and set just before each SDK
 * call.
 */
package com.norneren.sdk.channel;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.le.legamesdk.LeGameSDK;
import com.le.legamesdk.utils.RandomUtil;
import com.letv.lepaysdk.smart.LePayInfo;
import com.norneren.sdk.ChannelEnum;
import com.norneren.sdk.EnterGameCallback;
import com.norneren.sdk.ExitGameCallback;
import com.norneren.sdk.Goods;
import com.norneren.sdk.InitializeCallback;
import com.norneren.sdk.PayCallback;

import java.util.HashMap;

public class LeshiSdkImpl extends BaseSdk {

	public LeshiSdkImpl(ChannelEnum channelEnum) {
		super(channelEnum);
	}

	private LeGameSDK mLeGameSDK;
	private String TAG = "LeshiSDK";
	private String letv_uid = null;
	private String access_token = null;
	private Activity mActivity = null;
	private PayCallback payCallback = null;
	private EnterGameCallback enterCallback = null;
	private InitializeCallback initializeCallback = null;
	/**
	 * Only the status "SUCCESS" counts as initialized; any other status reports code 2 with the
	 * SDK's message. An exit request from the SDK finishes the activity saved in onActivityCreate.
	 */
	LeGameSDK.InitCallback initCallback = new LeGameSDK.InitCallback() {

		public void onSdkInitResult(String InitStatusCode, String InitStatusMessage) {
			if ("SUCCESS".equals(InitStatusCode)) {
				initializeCallback.onSuccess();
			} else {
				initializeCallback.onFail(2, InitStatusMessage);
			}
		}

		public void onExitApplication() {
			mActivity.finish();
		}

	};
	LeGameSDK.LoginCallback loginCallback = new LeGameSDK.LoginCallback() {

		// A null result is treated as a cancel, not a failure, and leaves the stored token and uid
		// unchanged.
		public void onLoginResult(HashMap<String, Object> loginResult) {
			if (loginResult != null) {
				access_token = (String) loginResult.get("access_token");
				letv_uid = (String) loginResult.get("letv_uid");
				enterCallback.onSuccess();
			} else {
				enterCallback.onCancel();
			}
		}

		public void onLoginQuit() {

		}
	};

	@Override
	public void onActivityCreate(Activity activity,InitializeCallback initCallback) {
		try {
			this.mActivity = activity;
			// Stored before LeGameSDK.init, so the init callback has a target even if it fires
			// during the call. If init throws, the caller gets onFail(2, "fail").
			initializeCallback = initCallback;
			mLeGameSDK = LeGameSDK.init(activity, this.initCallback);
		} catch (Exception e) {
			e.printStackTrace();
			initializeCallback.onFail(2,"fail");
			return;
		}
	}

	@Override
	public void enterGame(Activity activity, EnterGameCallback callback) {
		enterCallback = callback;
		mLeGameSDK.login(activity, loginCallback, false);
	}

	@Override
	public void pay(Activity activity, final Goods good, int payCount, final PayCallback callback) {
		Log.i(TAG, "Send pay");
		// Kept in a field that the pay callback reads, and replaced on every pay call.
		payCallback = callback;
		LePayInfo info = new LePayInfo();
		info.setLetv_user_access_token(access_token);
		info.setLetv_user_id(letv_uid);
		info.setNotify_url("http://www.baidu.com");
		info.setCooperator_order_no(RandomUtil.getRandom());
		info.setPrice(String.valueOf(good.getPrice()));
		info.setProduct_name(good.getName());
		info.setProduct_desc(good.getName());
		info.setPay_expire("21600");
		info.setProduct_id(String.valueOf(good.getId()));
		info.setCurrency("RMB");
		info.setExtro_info("customparma");
		mLeGameSDK.pay(activity, info, new LeGameSDK.PayCallback() {

			public void onPayResult(String payStatusCode, String result) {
				Log.i(TAG, "pay result" + payStatusCode);
				// Both "SUCCESS" and "PAYED" count as a successful purchase. Any other status
				// calls onFail with code 0 and the SDK's result text.
				if (payStatusCode.equals("SUCCESS")) {
					payCallback.onSuccess(good);
				} else if (payStatusCode.equals("PAYED")) {
					payCallback.onSuccess(good);
				} else {
					payCallback.onFail(good, 0, result);
				}
			}
		});
	}
	@Override
	public boolean isChannelExit(Activity activity) {
		// Returns true, and this class also supplies exitGame through the SDK's exit dialog.
		return true;
	}

	@Override
	public void exitGame(final Activity gameActivity, ExitGameCallback callback) {
		mLeGameSDK.exit(gameActivity, new LeGameSDK.ExitCallback() {

			// Confirming closes the game activity; cancelling does nothing, so the game keeps
			// running.
			public void onSdkExitConfirmed() {
				gameActivity.finish();
			}

			public void onSdkExitCanceled() {
			}
		});
	}

	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
	};

	@Override
	public void onResume(Activity activity) {
		super.onResume(activity);
		// The SDK is resumed and paused after the base class handles the event.
		mLeGameSDK.resume(activity);
		Log.i(TAG, "on resume");
	}

	@Override
	public void onPause(Activity activity) {
		super .onPause(activity);
		mLeGameSDK.pause(activity);
		Log.i(TAG, "on pause");
	}

	@Override
	public String GetPlayerIdentifier(Context ctx) {
		// Returns the user id from the most recent successful login, or null if none has succeeded
		// yet.
		return letv_uid;
	}
}
