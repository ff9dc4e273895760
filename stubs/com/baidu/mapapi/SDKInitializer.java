// Stand-in for Baidu's map SDK set-up, which is not served for the JVM: the stand-in map needs none.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	/**
	 * Empty here, whereas Baidu's must run before any MapView is created.
	 */
	public static void initialize(Context context) {
	}
}
