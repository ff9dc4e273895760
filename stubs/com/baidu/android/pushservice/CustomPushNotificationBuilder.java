// Stand-in for Baidu's custom notification builder: it keeps the layout and flags the app gives it.
package com.baidu.android.pushservice;

import android.content.Context;

public class CustomPushNotificationBuilder {
	public final int layout;
	public int flags, defaults;

	/**
	 * The icon, title and text ids are ignored here; Baidu's builder uses them to fill those
	 * views.
	 */
	public CustomPushNotificationBuilder(Context context, int layout, int iconId, int titleId, int textId) {
		this.layout = layout;
	}

	public void setNotificationFlags(int flags) {
		this.flags = flags;
	}

	public void setNotificationDefaults(int defaults) {
		this.defaults = defaults;
	}

	public void setStatusbarIcon(int icon) {
	}

	public void setLayoutDrawable(int drawable) {
	}
}
