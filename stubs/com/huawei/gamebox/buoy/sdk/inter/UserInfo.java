package com.huawei.gamebox.buoy.sdk.inter;

import java.util.HashMap;

/**
 * Stand-in for the Huawei SDK's sign-in answer (see OpenSDK): null when not signed in.
 */
public interface UserInfo {
	void dealUserInfo(HashMap<String, String> userInfo);
}
