/*
 * Stores strings in the app's private preferences file, named after its package; getInstance
 * builds a new wrapper on each call, and apply() writes without waiting for the disk.
 */
package com.k3k.game.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUtil {

	private final SharedPreferences mPreferences;

	private SharedUtil(Context context)
	{
		mPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public static SharedUtil getInstance(Context context)
	{
		return new SharedUtil(context);
	}

	public void saveString(String key, String value)
	{
		mPreferences.edit().putString(key, value).apply();
	}
}
