package com.flamingo.sdk.access;

/**
 * Stand-in for the Guopan SDK's result (see GPApiFactory).
 */
public class GPPayResult {
	public int mErrCode;
}
