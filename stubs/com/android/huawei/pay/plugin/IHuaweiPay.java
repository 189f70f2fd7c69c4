package com.android.huawei.pay.plugin;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the Huawei pay plug-in's entry (see MobileSecurePayHelper).
 */
public interface IHuaweiPay {
	void startPay(Activity activity, Map<String, Object> payInfo, IPayHandler handler);
}
