/*
 * Handles the push service's callbacks. A successful bind stores the user and channel ids in the
 * Settings preferences and sets the bound flag through PushUtils, then answers the waiting
 * callback, if there is one, once. A click reaches the page as a JavaScript call when
 * phonegapState is 2 and the web view exists; otherwise it flags a pending message and starts
 * Hospital.
 */
package com.jallara.push;

import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.jallara.Hospital.Hospital;
import com.jallara.Hospital.HospitalApplication;

import org.apache.cordova.CallbackContext;

public class MyPushMessageReceiver extends PushMessageReceiver
{
	/** The bindChannel call that waits for the bind result. */
	public static CallbackContext callback = null;
	
	@Override
	public void onBind(Context context, int errorCode, String userId, String channelId)
	{
		if (errorCode == 0)
		{
			context.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putString("push-userId", userId).putString("push-channelId", channelId).commit();
			PushUtils.setBind(context, true);
		}
		if (callback == null) { return; }
		if (errorCode == 0) { callback.success(userId + "," + channelId); }
		else { callback.error(errorCode); }
		// Cleared so that a later bind does not answer the same call again.
		callback = null;
	}
	
	@Override
	public void onUnbind(Context context, int errorCode)
	{
		if (errorCode == 0) { PushUtils.setBind(context, false); }
	}
	
	@Override
	public void onNotificationClicked(Context context)
	{
		if (HospitalApplication.phonegapState == 2 && HospitalApplication.webView != null)
		{
			HospitalApplication.webView.sendJavascript("Push.receiveNotification('7', '7')");
			return;
		}
		context.getSharedPreferences("messages", Context.MODE_PRIVATE).edit().putBoolean("hasMessage", true).commit();
		// NEW_TASK is needed because a receiver's context is not an activity.
		context.startActivity(new Intent(context, Hospital.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
