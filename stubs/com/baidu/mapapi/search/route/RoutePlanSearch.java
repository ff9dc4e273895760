// Stand-in for Baidu's route search (a server): it computes a north-south, then east-west route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.Arrays;
import java.util.List;

public class RoutePlanSearch {
	public interface OnGetRoutePlanResultListener {
		void onGetRouteResult(List<Step> steps);
	}

	public static class Step {
		public final LatLng location;
		public final String instructions;

		Step(LatLng location, String instructions) {
			this.location = location;
			this.instructions = instructions;
		}
	}

	private OnGetRoutePlanResultListener listener;

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	public void drivingSearch(LatLng from, LatLng to) {
		search("Drive", from, to);
	}

	public void transitSearch(LatLng from, LatLng to) {
		search("Take transit", from, to);
	}

	public void walkingSearch(LatLng from, LatLng to) {
		search("Walk", from, to);
	}

	/**
	 * Answers at once with three steps, whereas Baidu's search queries its server and answers
	 * later through one callback per mode.
	 */
	private void search(String mode, LatLng from, LatLng to) {
		long north = Math.round(Math.toRadians(to.latitude - from.latitude) * 6371000);
		long east = Math.round(Math.toRadians(to.longitude - from.longitude) * Math.cos(Math.toRadians(to.latitude)) * 6371000);
		listener.onGetRouteResult(Arrays.asList(new Step(from, mode + (north < 0 ? " south " : " north ") + Math.abs(north) + " m"),
				new Step(new LatLng(to.latitude, from.longitude), mode + (east < 0 ? " west " : " east ") + Math.abs(east) + " m"),
				new Step(to, "Arrive")));
	}
}
