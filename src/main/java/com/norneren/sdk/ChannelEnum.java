package com.norneren.sdk;

/**
 * The channel SDKs that a build can package; the game config names one.
 */
public enum ChannelEnum {
	GUOPAN, HUAWEI, JINLI, LESHI
}
