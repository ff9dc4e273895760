/*
 * Gives JavaScript the "getPhoneInfo" action, matched in any letter case. It answers with a JSON
 * object whose "version" key holds the versionName of the package
 * com.allerio.guahao.shanghaichildcenter.
 */
package com.jallara.plugins.android;

import android.content.Context;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadPhonePlugin extends CordovaPlugin {
	
	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) throws JSONException {
		boolean isSuccess = true;
		if ("getPhoneInfo".equalsIgnoreCase(action))
		{
			callbackContext.success(this.getPhoneInfo());
		}
		else
		{
			isSuccess = false;
		}
		return isSuccess;
	}
	
	private JSONObject getPhoneInfo()
	{
		JSONObject json = new JSONObject();
		try
		{
			Context context = cordova.getActivity().getApplicationContext();
			json.put("version", context.getPackageManager().getPackageInfo("com.allerio.guahao.shanghaichildcenter", 0).versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
}
