/*
 * Stand-in for the AdWhirl ad SDK's targeting settings, an ad service not rebuilt here. It only
 * keeps the values it is given; no ad is requested with them.
 */
package com.adwhirl;

public class AdWhirlTargeting {

	public enum Gender {
		MALE
	}

	private static int age;
	private static Gender gender;
	private static String keywords;
	private static String postalCode;
	private static boolean testMode;

	public static void setAge(int age) {
		AdWhirlTargeting.age = age;
	}

	public static void setGender(Gender gender) {
		AdWhirlTargeting.gender = gender;
	}

	public static void setKeywords(String keywords) {
		AdWhirlTargeting.keywords = keywords;
	}

	public static void setPostalCode(String postalCode) {
		AdWhirlTargeting.postalCode = postalCode;
	}

	public static void setTestMode(boolean testMode) {
		AdWhirlTargeting.testMode = testMode;
	}
}
