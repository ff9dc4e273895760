/*
 * Stores and reads the push-bind flag in the private Settings preferences, which
 * MyPushMessageReceiver also writes, and reads a string from the app's manifest meta-data.
 */
package com.jallara.push;

import android.content.Context;
import android.content.pm.PackageManager;

public class PushUtils
{
	public static boolean hasBind(Context context)
	{
		return context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("push-bind", false);
	}
	
	public static void setBind(Context context, boolean bound)
	{
		context.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putBoolean("push-bind", bound).commit();
	}
	
	public static String getMetaValue(Context context, String metaKey)
	{
		try
		{
			return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(metaKey);
		} catch (Exception e) {
			return null;
		}
	}
}
