package com.solridor.shiliuqishi.util;

import android.app.Activity;

public class Util {
	/**
	 * The game's own exit: ends the game's activity.
	 */
	public static void exitGame() {
		((Activity) AppConfig.context).finish();
	}
}
