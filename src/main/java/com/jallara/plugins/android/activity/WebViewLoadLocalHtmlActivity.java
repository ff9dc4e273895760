/*
 * Shows the bundled page www/map3d.html in the layout's web view, and tapping the back button
 * finishes the activity.
 */
package com.jallara.plugins.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.allerio.guahao.shanghaichildcenter.R;

public class WebViewLoadLocalHtmlActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// setContentView has to come first, because the findViewById calls below search the
		// inflated layout.
		setContentView(R.layout.my_web_view);
		((WebView) findViewById(R.id.webview)).loadUrl("file:///android_asset/www/map3d.html");
		findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
