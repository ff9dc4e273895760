/*
 * Plans a route from the device's last known location to HospitalApplication.hospital1 and lets
 * the user page through its steps on the map. A drive, transit or walk click starts a search on
 * the RoutePlanSearch made in onCreate. Its callback, onGetRouteResult, stores the steps and shows
 * the first one. The pre and next buttons move stepIndex through the steps, and showStep puts each
 * step's instructions in an info window at its place.
 */
package com.jallara.plugins.baidu;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.allerio.guahao.shanghaichildcenter.R;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.jallara.Hospital.HospitalApplication;

import java.util.List;

public class MyRoutePlanMapActivity extends Activity implements View.OnClickListener, RoutePlanSearch.OnGetRoutePlanResultListener
{
	private RoutePlanSearch search;
	/**
	 * Null until the first search answers, and showStep returns early while it is null.
	 */
	private List<RoutePlanSearch.Step> steps;
	private int stepIndex;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.routeplan);
		search = RoutePlanSearch.newInstance();
		search.setOnGetRoutePlanResultListener(this);
		for (int id : new int[] { R.id.drive, R.id.transit, R.id.walk, R.id.pre, R.id.next })
		{
			findViewById(id).setOnClickListener(this);
		}
	}
	
	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.pre || id == R.id.next)
		{
			showStep(id == R.id.next ? stepIndex + 1 : stepIndex - 1);
			return;
		}
		LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
		Location location = null;
		// Takes the first enabled provider that has a cached fix. No new fix is requested, so with
		// none cached the toast shows and no search starts.
		for (String provider : manager.getProviders(true))
		{
			if (location == null) { location = manager.getLastKnownLocation(provider); }
		}
		if (location == null)
		{
			Toast.makeText(this, "无法获取当前位置", Toast.LENGTH_SHORT).show();
			return;
		}
		LatLng from = new LatLng(location.getLatitude(), location.getLongitude()), to = HospitalApplication.hospital1;
		if (id == R.id.drive) { search.drivingSearch(from, to); }
		else if (id == R.id.transit) { search.transitSearch(from, to); }
		else { search.walkingSearch(from, to); }
	}
	
	@Override
	public void onGetRouteResult(List<RoutePlanSearch.Step> result)
	{
		steps = result;
		showStep(0);
	}
	
	/** Shows a step of the route as a popup at its place. */
	private void showStep(int index)
	{
		if (steps == null) { return; }
		// Clamps the index to the list: with three steps, next at index 2 stays at 2, and pre at 0
		// stays at 0.
		stepIndex = Math.max(0, Math.min(steps.size() - 1, index));
		TextView popup = new TextView(this);
		popup.setText(steps.get(stepIndex).instructions);
		((MapView) findViewById(R.id.bmapView)).getMap().showInfoWindow(new InfoWindow(popup, steps.get(stepIndex).location, 0));
	}
}
