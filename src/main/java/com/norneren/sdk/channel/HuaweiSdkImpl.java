/*
 * Drives a channel SDK through OpenSDK for init and login, MobileSecurePayHelper for payment, and
 * BuoyOpenSDK for a floating window. AppId, CpId and PrivateKey are read from the inherited
 * gameConfigMap during onActivityCreate, and enterGame and pay reuse them. A payment signs a
 * parameter map with the PAY_RSA_PRIVATE config value, then sends those values again with the
 * signature. The lifecycle overrides show, hide and destroy the floating window in step with the
 * activity.
 */
package com.norneren.sdk.channel;

import android.app.Activity;
import android.util.Log;

import com.android.huawei.pay.plugin.IHuaweiPay;
import com.android.huawei.pay.plugin.IPayHandler;
import com.android.huawei.pay.plugin.MobileSecurePayHelper;
import com.android.huawei.pay.util.HuaweiPayUtil;
import com.android.huawei.pay.util.Rsa;
import com.huawei.gamebox.buoy.sdk.impl.BuoyOpenSDK;
import com.huawei.gamebox.buoy.sdk.inter.UserInfo;
import com.huawei.opensdk.OpenSDK;
import com.norneren.sdk.ChannelEnum;
import com.norneren.sdk.EnterGameCallback;
import com.norneren.sdk.Goods;
import com.norneren.sdk.InitializeCallback;
import com.norneren.sdk.PayCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class HuaweiSdkImpl extends BaseSdk {

	public HuaweiSdkImpl(ChannelEnum channelEnum) {
		super(channelEnum);
	}

	private String appId;
	private String cpID;
	private String privateKey;
	private String TAG = "HuaweiSDK";

	@Override
	public void onActivityCreate(Activity activity, InitializeCallback initCallback) {
		try {
			// String.valueOf turns a missing entry into the text "null" instead of throwing, so an
			// absent key is not caught here.
			appId = String.valueOf(gameConfigMap.get("AppId"));
			cpID =  String.valueOf(gameConfigMap.get("CpId"));
			privateKey = String.valueOf(gameConfigMap.get("PrivateKey"));
			// Any exception from reading config or from showAppinfo is reported as onFail(0,
			// "fail") instead of success.
			OpenSDK.showAppinfo(activity, appId, cpID, privateKey);
			initCallback.onSuccess();
		} catch (Exception e) {
			e.printStackTrace();
			initCallback.onFail(0,"fail");
		}
	}

	@Override
	public void enterGame(Activity activity, final EnterGameCallback callback) {
		OpenSDK.login(activity, appId, cpID, privateKey, new UserInfo() {

			public void dealUserInfo(HashMap<String, String> userInfo) {
				if (userInfo == null) {
					callback.onFail(1, "fail");
				} else {
					String loginStatus = userInfo.get("loginStatus");
					// A map whose loginStatus is anything other than "1" calls neither callback;
					// only a null map reports failure.
					if ("1".equals(loginStatus)) {
						callback.onSuccess();
					}
				}
			}
		}, false);
	}

	@Override
	public void pay(Activity activity, final Goods good, int payCount, final PayCallback callback) {
		// A random UUID serves as the requestId, so each payment call gets its own id in both the
		// signed data and payInfo.
		String sRequestID = UUID.randomUUID().toString();
		Map<String, String> params = new HashMap<String, String>();
		params.put("userID", cpID);
		params.put("applicationID", appId);
		// Appends a literal "0" to the price's string form. payInfo builds the amount the same
		// way, and both must match the signed value.
		params.put("amount", String.valueOf(good.getPrice()) + "0");
		params.put("productName", good.getName());
		params.put("productDesc", good.getName());
		params.put("requestId", sRequestID);

		// The signature covers only the params map. userName, sign and serviceCatalog are added to
		// payInfo afterwards and are not signed.
		String noSign = HuaweiPayUtil.getSignData(params);
		String sign = Rsa.sign(noSign,String.valueOf(gameConfigMap.get("PAY_RSA_PRIVATE")));
		/**
		 * 调用支付库
		 */
		Map<String, Object> payInfo = new HashMap<String, Object>();
		// These entries repeat the signed params, so a change to one map must be made in the
		// other.
		payInfo.put("amount", String.valueOf(good.getPrice()) + "0");
		payInfo.put("productName", good.getName());
		payInfo.put("requestId", sRequestID);
		payInfo.put("productDesc", good.getName());
		payInfo.put("userName", String.valueOf(gameConfigMap.get("CompanyName")));
		payInfo.put("applicationID", appId);
		payInfo.put("userID", cpID);
		payInfo.put("sign", sign);
		payInfo.put("serviceCatalog", "X6");
		IHuaweiPay mobileSecurePayHelper = new MobileSecurePayHelper();
		mobileSecurePayHelper.startPay(activity, payInfo, new IPayHandler() {

			public void onFinish(Map<String, String> payResp) {
				// Success needs returnCode "0" and errMsg "success". Code "30002" is treated as a
				// timeout. Any other returnCode reaches no callback.
				if ("0".equals(payResp.get("returnCode"))) {
					if ("success".equals(payResp.get("errMsg"))) {
							callback.onSuccess(good);
					} else {
						callback.onFail(good, 0, "fail");
						Log.i(TAG, "pay fail");
					}
				} else if ("30002".equals(payResp.get("returnCode"))) {
					callback.onFail(good, 0, "fail");
					Log.i(TAG, "pay timeout");
				} 
			}
		});
	}

	@Override
	public void onResume(Activity activity) {
		super.onResume(activity);
		// The small floating window is shown on resume. It is hidden, along with the big one, on
		// pause and torn down on destroy.
		BuoyOpenSDK.getIntance().showSmallWindow(activity);
	}

	@Override
	public void onPause(Activity activity) {
		super.onPause(activity);
		BuoyOpenSDK.getIntance().hideSmallWindow(activity);
		BuoyOpenSDK.getIntance().hideBigWindow(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
		BuoyOpenSDK.getIntance().destroy(activity);
	}
	
	@Override
	public boolean isChannelExit(Activity activity) {
		return false;
	}
}
