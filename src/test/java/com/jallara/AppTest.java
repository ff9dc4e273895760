/*
 * Drives Hospital through Robolectric and the web view's chrome client. A gap_init prompt returns
 * the bridge secret, gap: prompts that carry it call plugin actions, and gap_poll prompts fetch
 * answers queued for the page. The tests check HospitalApplication's shared phonegapState and
 * webView, the Settings and messages preferences, PushManager's builders and the activities
 * started. Helpers that prompt need loadPage first, since the web view and the secret come from
 * it.
 */
package com.jallara;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.location.*;
import android.os.Looper;
import android.webkit.*;
import android.widget.TextView;

import com.allerio.guahao.shanghaichildcenter.R;
import com.baidu.android.pushservice.*;
import com.baidu.mapapi.map.*;
import com.jallara.Hospital.*;
import com.jallara.plugins.android.activity.WebViewLoadLocalHtmlActivity;
import com.jallara.plugins.baidu.MyRoutePlanMapActivity;
import com.jallara.push.*;

import org.apache.cordova.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as Android does and plays the page's side of Cordova's bridge, as cordova.js does. */
@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	static final String PAGE = "file:///android_asset/www/index.html", MESSAGE = "JPush.receiveNotification('7', '7')";
	final Context app = RuntimeEnvironment.getApplication();
	Hospital hospital;
	/**
	 * Set by loadPage and sent back by exec and poll.
	 */
	String secret;

	void launch()
	{
		hospital = Robolectric.buildActivity(Hospital.class).setup().get();
		idle();
	}

	void loadPage()
	{
		launch();
		WebView view = HospitalApplication.webView;
		// Replays a page load in the browser's order: page started, then the gap_init prompt that
		// yields the secret, then page finished.
		view.getWebViewClient().onPageStarted(view, PAGE, null);
		secret = prompt("", "gap_init:0");
		view.getWebViewClient().onPageFinished(view, PAGE);
	}

	String exec(String service, String action)
	{
		// Each answer reads as flag, keep-callback digit, PluginResult status, callback id, then a
		// typed payload. " S01 cb sOK" is success, status 1 (OK), string OK; " F09 cb n10001" is
		// failure, status 9 (ERROR), number 10001.
		return prompt("[]", "gap:[" + secret + ",\"" + service + "\",\"" + action + "\",\"cb\"]");
	}

	String poll()
	{
		idle();
		return prompt("", "gap_poll:" + secret);
	}

	String prompt(String message, String defaultValue)
	{
		JsPromptResult result = new JsPromptResult(r -> {});
		WebView view = HospitalApplication.webView;
		view.getWebChromeClient().onJsPrompt(view, PAGE, message, defaultValue, result);
		return result.getStringResult();
	}

	void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	SharedPreferences prefs(String name)
	{
		return app.getSharedPreferences(name, 0);
	}

	@Test
	public void launchLoadsStartPageAndBindsPushOnlyWhileUnbound()
	{
		launch();
		assertEquals(1, HospitalApplication.phonegapState);
		assertEquals(PAGE, HospitalApplication.webView.getUrl());
		assertTrue(PushUtils.hasBind(app));
		CustomPushNotificationBuilder builder = PushManager.builders.get(1);
		assertEquals(R.layout.notification_custom_builder, builder.layout);
		assertEquals(Notification.FLAG_AUTO_CANCEL, builder.flags);
		assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE, builder.defaults);
		launch();
		// The second launch finds push-bind already set by the first, so only one bind broadcast
		// was sent.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
	}

	@Test
	public void readyPageReceivesPendingMessageOnce()
	{
		prefs("messages").edit().putBoolean("hasMessage", true).commit();
		loadPage();
		assertEquals(2, HospitalApplication.phonegapState);
		// The pending flag reaches the page once as a JavaScript call and is then cleared.
		assertTrue(poll().endsWith(MESSAGE));
		assertFalse(prefs("messages").getBoolean("hasMessage", false));
	}

	@Test
	public void exitClearsState()
	{
		loadPage();
		exec("App", "exitApp");
		assertEquals(0, HospitalApplication.phonegapState);
		assertNull(HospitalApplication.webView);
		assertTrue(hospital.isFinishing());
	}

	@Test
	public void phoneInfoAndUnknownActions()
	{
		loadPage();
		assertTrue(exec("ReadPhonePlugin", "getPhoneInfo").endsWith(" {\"version\":\"1.0\"}"));
		for (String feature : new String[] { "PushModePlugin", "ReadPhonePlugin", "Load3DMapPlugin", "BaiduMapPlugin" })
		{
			// Status 7 is INVALID_ACTION, so each plugin rejects an action it does not know.
			assertTrue(feature, exec(feature, "unknown").endsWith(" F07 cb sInvalid action"));
		}
	}

	@Test
	public void bindChannelWaitsForReceiverWhileUnboundThenAnswersFromSettings()
	{
		loadPage();
		// Unbinding first makes bindChannel wait: the exec answers nothing, and the ids arrive
		// later through poll once the bind broadcast is handled.
		exec("PushModePlugin", "unBindPush");
		idle();
		assertFalse(PushUtils.hasBind(app));
		assertEquals("", exec("PushModePlugin", "bindChannel"));
		String answer = poll();
		assertTrue(answer.endsWith(" S01 cb s" + prefs("Settings").getString("push-userId", null) + "," + prefs("Settings").getString("push-channelId", null)));
		// Once bound, the same call answers at once with the ids saved in Settings.
		assertEquals(answer, exec("PushModePlugin", "bindChannel"));
	}

	@Test
	public void failedBindAnswersWithErrorCode()
	{
		loadPage();
		MyPushMessageReceiver.callback = new CallbackContext("cb", HospitalApplication.webView);
		// An empty key makes the bind fail with 10001, which onBind hands to the waiting callback
		// as a number.
		PushManager.startWork(app, 0, "");
		assertTrue(poll().endsWith(" F09 cb n10001"));
	}

	@Test
	public void readMessageAnswersWhetherMessageIsPending()
	{
		loadPage();
		// With no pending message, readMessage fails with the number 0.
		assertTrue(exec("PushModePlugin", "readMessage").endsWith(" F09 cb n0"));
		prefs("messages").edit().putBoolean("hasMessage", true).commit();
		assertTrue(exec("PushModePlugin", "readMessage").endsWith(" S01 cb sOK"));
	}

	@Test
	public void clickedNotificationStartsHospitalOrReachesReadyPage()
	{
		Intent click = new Intent(PushMessageReceiver.ACTION).setPackage(app.getPackageName()).putExtra("method", "click");
		// No page is ready yet, so the click flags a pending message and starts Hospital.
		app.sendBroadcast(click);
		idle();
		assertTrue(prefs("messages").getBoolean("hasMessage", false));
		assertEquals(Hospital.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		loadPage();
		// Drains the message flagged by the first click, so the next poll holds the call made by
		// the second click.
		poll();
		app.sendBroadcast(click);
		assertTrue(poll().endsWith(MESSAGE));
	}

	/**
	 * Robolectric records the launched activity but does not start it, so it is built from the
	 * recorded intent.
	 */
	Activity open(String feature, String action, Class<? extends Activity> expected)
	{
		loadPage();
		assertTrue(exec(feature, action).endsWith(" S01 cb sOK"));
		Intent intent = shadowOf(hospital).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		assertEquals(R.anim.slide_right_in, shadowOf(hospital).getPendingTransitionEnterAnimationResourceId());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	@Test
	public void loadHtml5ShowsLocalMapPageAndBackCloses()
	{
		Activity page = open("Load3DMapPlugin", "loadHtml5", WebViewLoadLocalHtmlActivity.class);
		assertEquals("file:///android_asset/www/map3d.html", ((WebView) page.findViewById(R.id.webview)).getUrl());
		page.findViewById(R.id.backBtn).performClick();
		assertTrue(page.isFinishing());
	}

	String click(Activity route, int button)
	{
		route.findViewById(button).performClick();
		InfoWindow popup = ((MapView) route.findViewById(R.id.bmapView)).getMap().infoWindow;
		// Returns the shown info window as its text and latitude, or null while none has been
		// shown.
		return popup == null ? null : ((TextView) popup.view).getText() + " " + popup.position.latitude;
	}

	@Test
	public void routeStepsFromKnownLocationToHospital()
	{
		Activity route = open("BaiduMapPlugin", "openRoutePlanView", MyRoutePlanMapActivity.class);
		// Next does nothing before a route exists, and walk without a known location shows a toast
		// instead of searching.
		assertNull(click(route, R.id.next));
		assertNull(click(route, R.id.walk));
		assertNotNull(ShadowToast.getTextOfLatestToast());
		Location here = new Location("gps");
		here.setLatitude(31.2);
		here.setLongitude(121.52);
		// Gives the gps provider a last known fix, which onClick then picks up.
		shadowOf((LocationManager) route.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		// The first step sits at the start, latitude 31.2. The north leg is 0.011209 degrees, or
		// 0.000195637 rad, which times 6371000 m rounds to 1246 m.
		assertEquals("Drive north 1246 m 31.2", click(route, R.id.drive));
		assertEquals("Drive east 917 m 31.211209", click(route, R.id.next));
		assertEquals("Arrive 31.211209", click(route, R.id.next));
		assertEquals("Drive east 917 m 31.211209", click(route, R.id.pre));
	}
}
