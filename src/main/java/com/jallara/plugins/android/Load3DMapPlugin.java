/*
 * Gives JavaScript a single action, "loadHtml5", matched in any letter case. The action opens
 * WebViewLoadLocalHtmlActivity with a slide transition and reports success at once.
 */
package com.jallara.plugins.android;

import android.content.Intent;

import com.allerio.guahao.shanghaichildcenter.R;
import com.jallara.plugins.android.activity.WebViewLoadLocalHtmlActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class Load3DMapPlugin extends CordovaPlugin {

	@Override
	public boolean execute(String action, JSONArray args,
			final CallbackContext callbackContext) throws JSONException {
		boolean isSuccess = true;
		if ("loadHtml5".equalsIgnoreCase(action)) {
			this.loadHtml5(args, callbackContext);
		}
		else
		{
			isSuccess = false;
		}
		// Returning false tells Cordova that the action name is not handled by this plugin.
		return isSuccess;
	}
	
	private boolean loadHtml5(JSONArray data, CallbackContext callbackContext)
	{
		cordova.getActivity().startActivity(new Intent(cordova.getActivity(),WebViewLoadLocalHtmlActivity.class));
		cordova.getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
		// Success is sent as soon as the activity is requested, not when its page has loaded.
		callbackContext.success();
		return true;
	}

}
