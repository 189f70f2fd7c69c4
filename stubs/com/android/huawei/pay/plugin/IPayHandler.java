package com.android.huawei.pay.plugin;

import java.util.Map;

/**
 * Stand-in for the Huawei pay plug-in's answer (see MobileSecurePayHelper).
 */
public interface IPayHandler {
	void onFinish(Map<String, String> payResp);
}
