// Stand-in for Baidu's info window: a view shown on the map at a place.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
	public final View view;
	public final LatLng position;

	/**
	 * yOffset is ignored here; Baidu's shifts the window vertically by it.
	 */
	public InfoWindow(View view, LatLng position, int yOffset) {
		this.view = view;
		this.position = position;
	}
}
