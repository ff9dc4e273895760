// Stand-in for Baidu's push receiver base: it turns the push service's broadcasts into calls.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
	public static final String ACTION = "com.baidu.android.pushservice.action.RECEIVE";

	@Override
	public final void onReceive(Context context, Intent intent) {
		String method = intent.getStringExtra("method");
		int error = intent.getIntExtra("error", 0);
		if ("bind".equals(method)) {
			onBind(context, error, intent.getStringExtra("userId"), intent.getStringExtra("channelId"));
		} else if ("unbind".equals(method)) {
			onUnbind(context, error);
		} else {
			// Any other method counts as a click here, whereas Baidu's receiver also delivers
			// messages and tag results.
			onNotificationClicked(context);
		}
	}

	public abstract void onBind(Context context, int errorCode, String userId, String channelId);

	public abstract void onUnbind(Context context, int errorCode);

	public abstract void onNotificationClicked(Context context);
}
