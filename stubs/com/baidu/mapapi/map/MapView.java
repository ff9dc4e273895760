// Stand-in for Baidu's map view (a tile renderer): a plain view that shows the info window's view.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
	private final BaiduMap map = new BaiduMap();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	/** The map's controller: it shows one info window at a time. */
	public class BaiduMap {
		public InfoWindow infoWindow;

		public void showInfoWindow(InfoWindow window) {
			infoWindow = window;
			// Shows the window as the only child view, whereas Baidu's draws it over the map.
			removeAllViews();
			addView(window.view);
		}
	}
}
