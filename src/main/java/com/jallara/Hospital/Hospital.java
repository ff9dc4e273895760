/*
 * Hosts the Cordova web app, binds the device to push if it is not bound yet, and installs a
 * custom layout for push notifications. It publishes its web view and a lifecycle number in the
 * static fields of HospitalApplication: 1 on create, 2 once the splash screen is removed, 0 when
 * the activity ends. When the page finishes loading, onMessage triggers removeSplashScreen. That
 * method then replays any push message flagged in the "messages" preferences to the page as a
 * JavaScript call and clears the flag.
 */
package com.jallara.Hospital;

import android.app.Notification;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.allerio.guahao.shanghaichildcenter.R;
import com.jallara.push.PushUtils;

import org.apache.cordova.Config;
import org.apache.cordova.CordovaActivity;

public class Hospital extends CordovaActivity 
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	HospitalApplication.phonegapState = 1;
        super.onCreate(savedInstanceState);
        
        super.init();
        super.loadUrl(Config.getStartUrl());
        
        // Skips binding when PushUtils reports an existing binding; the API key is read from the
        // manifest meta-data entry "push.KEY".
        if (!PushUtils.hasBind(this)) {
        	PushManager.startWork(getApplicationContext(), 0, PushUtils.getMetaValue(this, "push.KEY"));
        }
        HospitalApplication.webView = this.appView;
        
        CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(getApplicationContext(), R.layout.notification_custom_builder, R.id.notification_icon, R.id.notification_title, R.id.notification_text);
        //  设置通知为自动消失
        cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);   
        // 设置通知的声音和振动
        cBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        // 设置通知的图标
        cBuilder.setStatusbarIcon(this.getApplicationInfo().icon);  
        cBuilder.setLayoutDrawable(R.drawable.icon);
        // Registers the builder under id 1, so notifications sent with that builder id use the
        // custom layout and the flags set above.
        PushManager.setNotificationBuilder(this, 1, cBuilder);   
        
    }

    @Override
    public void removeSplashScreen() 
    {
    	HospitalApplication.phonegapState = 2;
    	super.removeSplashScreen();
    	
    	//处理Push接受的消息
    	SharedPreferences settings = getSharedPreferences("messages", MODE_PRIVATE);
    	boolean hasMessage = settings.getBoolean("hasMessage", false);
    	if (hasMessage)
    	{
    		// Runs only after the page has finished loading, so the page's Push object gets one
    		// call for the stored message.
    		this.sendJavascript("Push.receiveNotification('7', '7')");
    		SharedPreferences.Editor editor = settings.edit();
    		editor.putBoolean("hasMessage", false);
    		// Clearing the flag here delivers a stored message to the page only once.
    		editor.commit();
    	}
    	
    }
    
    @Override
    public Object onMessage(String id, Object data)
    {
    	// Cordova 3.7 no longer calls removeSplashScreen itself.
    	if ("onPageFinished".equals(id)) removeSplashScreen();
    	return super.onMessage(id, data);
    }
    
    @Override
    public void endActivity()
    {
    	super.endActivity();
    	// Resetting to 0 and null stops other code from using a web view whose activity has ended.
    	HospitalApplication.phonegapState = 0;
    	HospitalApplication.webView = null;
    }
}
