/*
 * Receives the dashboard app list for AppListActivity and writes straight into the activity's
 * fields. On success it swaps the contents of the shared list, tells the adapter and fades the
 * list in. On failure it shows a long snackbar whose action retries the load.
 */
package io.elvizo.core.activities.admin;

import android.support.design.widget.Snackbar;

import io.elvizo.a2416.R;
import io.elvizo.core.api.ApiCallback;
import io.elvizo.core.api.models.ApiResponse;
import io.elvizo.core.api.models.DashboardApp;

import java.util.List;

/**
 * Handles the app list response for AppListActivity. Both paths turn the refresh spinner off.
 */
final class AppListCallback extends ApiCallback<ApiResponse<List<DashboardApp>>> {
	/**
	 * A strong reference held for the life of the request, so every handler can read the
	 * activity's views, list, adapter and spinner directly.
	 */
	final AppListActivity activity;

	AppListCallback(AppListActivity appListActivity) {
		super();
		activity = appListActivity;
	}

	@Override
	public final void onFailure(Throwable throwable, ApiResponse apiresponse) {
		// The retry action calls onRefresh again, which sends a new request with a new callback.
		Snackbar.make(activity.findViewById(R.id.RelativeLayout1), activity.getString(R.string.network_error), Snackbar.LENGTH_LONG).setAction(activity.getString(R.string.retry), RetryClickListener.create(this)).show();
		activity.swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public final void onSuccess(ApiResponse<List<DashboardApp>> apiresponse) {
		// Replaces the contents in place because the adapter holds this same list. A null payload
		// would make addAll throw.
		activity.apps.clear();
		activity.apps.addAll(apiresponse.payload);
		activity.adapter.notifyDataSetChanged();
		// Alpha is set to 0 first, so the refreshed list fades in from invisible to fully shown,
		// starting 100 ms after this call.
		activity.appList.setAlpha(0.0F);
		activity.appList.animate().alpha(1.0F).setStartDelay(100L).start();
		activity.swipeRefreshLayout.setRefreshing(false);
	}
}
