/*
 * Gives JavaScript the "openRoutePlanView" action, which must match exactly in letter case. It
 * starts MyRoutePlanMapActivity with a slide transition and reports success. Any other action
 * returns false, so Cordova treats it as not handled.
 */
package com.jallara.plugins.baidu;

import android.content.Intent;
import android.util.Log;

import com.allerio.guahao.shanghaichildcenter.R;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class BaiduMapPlugin extends CordovaPlugin {

	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) throws JSONException {
		boolean isSuccess = true;
		if ("openRoutePlanView".equals(action)) {
			openRoutePlanView(args, callbackContext);
		} else{
			isSuccess = false;
		}
		return isSuccess;
	}
	
	private void openRoutePlanView(JSONArray data, CallbackContext callbackContext) {
		Log.i("BaiduMapPlugin", "openRoutePlanView");
		this.cordova.getActivity().startActivity(new Intent(this.cordova.getActivity(),MyRoutePlanMapActivity.class));
		// The transition has to follow startActivity so it applies to the activity just launched.
		cordova.getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
		callbackContext.success();
	}
	
}
