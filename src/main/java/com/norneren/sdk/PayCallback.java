/*
 * Result of a payment: success or failure for the goods, or a cancel.
 */
package com.norneren.sdk;

public interface PayCallback {
	void onSuccess(Goods goods);

	void onFail(Goods goods, int errorCode, String errorMsg);

	void onCancel();
}
