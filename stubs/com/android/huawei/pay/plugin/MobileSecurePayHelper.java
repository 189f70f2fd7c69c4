package com.android.huawei.pay.plugin;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Huawei pay plug-in (billing is not rebuilt): it answers unpaid (returnCode
 * 30002, timed out) unless a test sets returnCode and errMsg.
 */
public class MobileSecurePayHelper implements IHuaweiPay {
	public static String returnCode = "30002";
	public static String errMsg = "timeout";

	@Override
	public void startPay(Activity activity, Map<String, Object> payInfo, IPayHandler handler) {
		Map<String, String> payResp = new HashMap<String, String>();
		payResp.put("returnCode", returnCode);
		payResp.put("errMsg", errMsg);
		handler.onFinish(payResp);
	}
}
