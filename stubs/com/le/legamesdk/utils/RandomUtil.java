package com.le.legamesdk.utils;

import java.util.Random;

/**
 * Stand-in for the Leshi SDK's order numbers: the time in milliseconds and six random digits.
 */
public class RandomUtil {
	private static final Random random = new Random();

	public static String getRandom() {
		return System.currentTimeMillis() + String.format("%06d", random.nextInt(1000000));
	}
}
