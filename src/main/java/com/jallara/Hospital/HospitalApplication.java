/*
 * Sets up the Baidu Frontia and map SDKs when the process starts and holds static state that the
 * Hospital activity writes.
 */
package com.jallara.Hospital;

import android.app.Application;

import com.baidu.frontia.FrontiaApplication;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

import org.apache.cordova.CordovaWebView;

public class HospitalApplication extends Application
{
	public static CordovaWebView webView = null;
	/**
	 * 0 means no activity, 1 created, 2 splash screen removed; Hospital sets 1 and 2, endActivity
	 * resets it to 0.
	 */
	public static int phonegapState = 0;
	public static LatLng hospital1 = new LatLng(31.211209, 121.529639);
	
	@Override
    public void onCreate() 
	{
		phonegapState = 1;
		super.onCreate();
		FrontiaApplication.initFrontiaApplication(this);
		SDKInitializer.initialize(this);
	}
	
}
