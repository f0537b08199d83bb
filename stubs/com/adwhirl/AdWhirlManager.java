/*
 * Stand-in for the AdWhirl ad SDK's configuration manager, an ad service not rebuilt here. It
 * only keeps the value it is given; no configuration is fetched.
 */
package com.adwhirl;

public class AdWhirlManager {
	private static long configExpireTimeout;

	public static void setConfigExpireTimeout(long timeout) {
		configExpireTimeout = timeout;
	}
}
