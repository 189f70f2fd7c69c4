/*
 * The contract between the game's activity and one channel: the activity hands on its lifecycle
 * and player actions, and results come back through the callback objects it passes in.
 */
package com.norneren.sdk;

import android.app.Activity;

/**
 * The channel SDK that the game calls; SdkUtil.getSdk() gives the configured channel's.
 */
public interface Sdk {
	ChannelEnum getChannel();

	void onActivityCreate(Activity activity, InitializeCallback initCallback);

	void enterGame(Activity activity, int type, EnterGameCallback callback);

	void pay(Activity activity, Goods goods, PayCallback callback);

	void exitGame(Activity activity, ExitGameCallback callback);

	/**
	 * Whether the channel shows its own exit dialog; BaseSdk answers true unless a channel
	 * overrides it.
	 */
	boolean isChannelExit(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onDestroy(Activity activity);

	Object getGameConfigValue(String key);
}
