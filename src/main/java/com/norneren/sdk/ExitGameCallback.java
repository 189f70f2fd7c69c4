package com.norneren.sdk;

public interface ExitGameCallback {
	/**
	 * The channel has no exit dialog: the game shows its own exit.
	 */
	void showGameExitUI();

	/**
	 * The player confirmed the channel's exit dialog: the game exits.
	 */
	void channelUICallback();
}
