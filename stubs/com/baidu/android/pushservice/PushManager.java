// Stand-in for Baidu's push service (a server): it delivers bind and unbind results to the app's receiver.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class PushManager {
	public static final HashMap<Integer, CustomPushNotificationBuilder> builders = new HashMap<>();

	public static void startWork(Context context, int loginType, String apiKey) {
		String device = context.getPackageName() + "/" + apiKey;
		// Binds at once with hashed ids and fails with 10001 on an empty key; Baidu's startWork
		// registers with its server.
		send(context, "bind", apiKey == null || apiKey.isEmpty() ? 10001 : 0,
				Integer.toHexString(device.hashCode()), Integer.toHexString((device + loginType).hashCode()));
	}

	public static void stopWork(Context context) {
		send(context, "unbind", 0, null, null);
	}

	public static void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
		builders.put(id, builder);
	}

	private static void send(Context context, String method, int errorCode, String userId, String channelId) {
		context.sendBroadcast(new Intent(PushMessageReceiver.ACTION).setPackage(context.getPackageName()).putExtra("method", method)
				.putExtra("error", errorCode).putExtra("userId", userId).putExtra("channelId", channelId));
	}
}
