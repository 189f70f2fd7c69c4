/*
 * Result of entering the game: success, failure with code and message, or cancel.
 */
package com.norneren.sdk;

public interface EnterGameCallback {
	void onSuccess();

	void onFail(int retCode, String msg);

	void onCancel();
}
