/*
 * Shared login constants: a channel number and two key strings.
 */
package com.k3k.game.login;

public interface Constants {

	public static final int BAIDU_CHANEL = 1;
	public static final String APP_KEY = "YOUR_APP_KEY";
	public static final String SECRET_KEY = "YOUR_SECRET_KEY";
}
