/*
 * Handles push binding for JavaScript. "bindChannel" answers at once with the stored ids when the
 * device is already bound. Otherwise it parks the callback in MyPushMessageReceiver and starts
 * push work, so the receiver answers later. "unBindPush" stops push work, and "readMessage"
 * reports the pending-message flag that Hospital sets and clears.
 */
package com.jallara.plugins.android;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.android.pushservice.PushManager;
import com.jallara.push.MyPushMessageReceiver;
import com.jallara.push.PushUtils;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class PushModePlugin extends CordovaPlugin {
	
	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) throws JSONException {
		boolean isSuccess = true;
		if ("bindChannel".equalsIgnoreCase(action))
		{
			this.getPushSettings(callbackContext);
		}
		else if ("unBindPush".equalsIgnoreCase(action))
		{
			// No result is sent back through the callback for this action.
			this.unBindPush();
		}
		else if ("readMessage".equalsIgnoreCase(action))
		{
			this.readMessage(callbackContext);
		}
		else
		{
			isSuccess = false;
		}
		return isSuccess;
	}
	
	private void getPushSettings(CallbackContext callback)
	{
		Context context = cordova.getActivity();
		if (PushUtils.hasBind(context))
		{
			SharedPreferences settings = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
			// Returns the ids joined by a comma, for example "u1,c2"; when an id is missing, its
			// empty default gives ",".
			callback.success(settings.getString("push-userId", "") + "," + settings.getString("push-channelId", ""));
		}
		else {
			// Only one pending callback is held, so a second bind request made before the first
			// one completes replaces it.
			MyPushMessageReceiver.callback = callback;
			PushManager.startWork(context.getApplicationContext(), 0, PushUtils.getMetaValue(context, "push.KEY"));
		}
	}
	
	private void unBindPush()
	{
		PushManager.stopWork(cordova.getActivity());
	}
	
	private void readMessage(CallbackContext callback)
	{
		Context context = cordova.getActivity();
		SharedPreferences settings = context.getSharedPreferences("messages", Context.MODE_PRIVATE);
    	boolean hasMessage = settings.getBoolean("hasMessage", false);
    	// The flag is only read here, so an error with code 0 means no stored message.
    	if (hasMessage){ callback.success(); }
    	else{ callback.error(0); }
	}
	
}
