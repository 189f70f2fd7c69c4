package com.flamingo.sdk.access;

/**
 * Stand-in for the Guopan SDK's observer (see GPApiFactory).
 */
public interface IGPSDKInitObsv {
	void onInitFinish(GPSDKInitResult result);
}
