/*
 * At app start, every key of the game config is copied into BaseSdk.gameConfigMap so
 * getGameConfigValue can answer any key; then the debug flag is set, and the named channel's Sdk
 * is built and registered through onApplicationCreate. Any failure, such as a missing asset, bad
 * JSON, a missing key or an unknown channel, stops the app with a RuntimeException.
 */
package com.norneren.sdk.application;

import android.app.Application;

import com.norneren.sdk.ChannelEnum;
import com.norneren.sdk.SdkUtil;
import com.norneren.sdk.channel.BaseSdk;
import com.norneren.sdk.channel.GuopanSdkImpl;
import com.norneren.sdk.channel.HuaweiSdkImpl;
import com.norneren.sdk.channel.JinliSdkImpl;
import com.norneren.sdk.channel.LeshiSdkImpl;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Reads the game config (assets/game_config.json) and creates the Sdk of the channel it names.
 */
public class SolridorApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			JSONObject config = new JSONObject(SdkUtil.readAsset(this, "game_config.json"));
			Iterator<String> keys = config.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				BaseSdk.gameConfigMap.put(key, config.get(key));
			}
			SdkUtil.isDebug = config.getBoolean("isDebug");
			// valueOf needs the exact constant name: "HUAWEI" works, while "huawei" throws
			// IllegalArgumentException, which is wrapped below.
			ChannelEnum channel = ChannelEnum.valueOf(config.getString("channel"));
			BaseSdk sdk = null;
			switch (channel) {
			case GUOPAN:
				sdk = new GuopanSdkImpl(channel);
				break;
			case HUAWEI:
				sdk = new HuaweiSdkImpl(channel);
				break;
			case JINLI:
				sdk = new JinliSdkImpl(channel);
				break;
			case LESHI:
				sdk = new LeshiSdkImpl(channel);
				break;
			}
			sdk.onApplicationCreate(this);
		} catch (Exception e) {
			throw new RuntimeException("game config", e);
		}
	}
}
