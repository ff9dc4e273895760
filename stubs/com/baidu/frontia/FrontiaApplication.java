// Stand-in for Baidu's Frontia SDK entry point, which is not served for the JVM: it has nothing to set up here.
package com.baidu.frontia;

import android.content.Context;

public class FrontiaApplication {
	/**
	 * Does nothing here, unlike Baidu's, which sets up the Frontia SDK.
	 */
	public static void initFrontiaApplication(Context context) {
	}
}
