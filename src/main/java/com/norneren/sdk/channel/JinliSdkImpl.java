/*
 * Loads this channel's goods configuration into goodsMap when the activity is created and reports
 * the result to the InitializeCallback; any exception becomes onFail(-1) with the exception text.
 * enterGame and pay make no channel SDK call. Each invokes its success callback and then its
 * failure callback, in that order.
 */
package com.norneren.sdk.channel;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.norneren.sdk.ChannelEnum;
import com.norneren.sdk.EnterGameCallback;
import com.norneren.sdk.Goods;
import com.norneren.sdk.InitializeCallback;
import com.norneren.sdk.PayCallback;
import com.norneren.sdk.SdkUtil;

import java.util.HashMap;
import java.util.Map;

public class JinliSdkImpl extends BaseSdk {

	public JinliSdkImpl(ChannelEnum channelEnum) {
		super(channelEnum);
	}

	private String TAG = "JinliSDK";
	private Map<String, String> goodsMap = new HashMap<String, String>();

	@Override
	public void onApplicationCreate(Application application) {
		super.onApplicationCreate(application);
	}

	@Override
	public void onActivityCreate(Activity activity,InitializeCallback initCallback) {
		try {
			SdkUtil.loadGoodsConfig(activity, goodsMap, getChannel());
			initCallback.onSuccess();
		} catch (Exception e) {
			e.printStackTrace();
			initCallback.onFail(-1, e.toString());
		}
	}
	
	@Override
	public void enterGame(Activity activity, EnterGameCallback callback) {
		callback.onSuccess();
		callback.onFail(0, "fail");
	}

	@Override
	public void pay(Activity activity, Goods good, int payCount, final PayCallback callback) {
		Log.i(TAG, "Send pay");
		callback.onSuccess(good);
		callback.onFail(good, 0, "fail");
	}
	
	@Override
	public boolean isChannelExit(Activity activity) {
		return false;
	}
}
