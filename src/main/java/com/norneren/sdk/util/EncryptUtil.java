package com.norneren.sdk.util;

/**
 * Placeholder, not the real decoder: release builds ship product.txt encoded with the package
 * name, and that encoding is hidden from readers of this code, so no working decoder is written.
 * Debug builds (isDebug in the game config) read a plain product.txt and never call this.
 */
public class EncryptUtil {
	public static String dencrypData(byte[] data, String key) {
		throw new UnsupportedOperationException("no decoder for encoded product.txt: use a debug build");
	}
}
