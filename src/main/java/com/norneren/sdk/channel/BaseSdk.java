package com.norneren.sdk.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.norneren.sdk.ChannelEnum;
import com.norneren.sdk.EnterGameCallback;
import com.norneren.sdk.ExitGameCallback;
import com.norneren.sdk.Goods;
import com.norneren.sdk.PayCallback;
import com.norneren.sdk.Sdk;
import com.norneren.sdk.SdkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * What the channels share. The Sdk's forms hand on to the channels' forms; exit, lifecycle and
 * the player identifier have defaults that a channel overrides.
 */
public abstract class BaseSdk implements Sdk {
	/**
	 * The game config (assets/game_config.json), read by SolridorApplication.
	 */
	public static Map<String, Object> gameConfigMap = new HashMap<String, Object>();

	private ChannelEnum channelEnum;

	public BaseSdk(ChannelEnum channelEnum) {
		this.channelEnum = channelEnum;
	}

	@Override
	public ChannelEnum getChannel() {
		return channelEnum;
	}

	/**
	 * Makes this the Sdk that SdkUtil.getSdk() gives.
	 */
	public void onApplicationCreate(Application application) {
		SdkUtil.sdk = this;
	}

	public abstract void enterGame(Activity activity, EnterGameCallback callback);

	public abstract void pay(Activity activity, Goods good, int payCount, PayCallback callback);

	@Override
	public void enterGame(Activity activity, int type, EnterGameCallback callback) {
		enterGame(activity, callback);
	}

	@Override
	public void pay(Activity activity, Goods goods, PayCallback callback) {
		pay(activity, goods, 1, callback);
	}

	/**
	 * A channel without an exit dialog leaves the exit to the game.
	 */
	@Override
	public void exitGame(Activity activity, ExitGameCallback callback) {
		callback.showGameExitUI();
	}

	@Override
	public boolean isChannelExit(Activity activity) {
		return true;
	}

	@Override
	public void onResume(Activity activity) {
	}

	@Override
	public void onPause(Activity activity) {
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public Object getGameConfigValue(String key) {
		return gameConfigMap.get(key);
	}

	public String GetPlayerIdentifier(Context ctx) {
		return null;
	}
}
