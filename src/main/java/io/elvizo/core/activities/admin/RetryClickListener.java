/*
 * Retry action bound to an AppListCallback. A tap calls onRefresh on the activity that callback
 * holds.
 */
package io.elvizo.core.activities.admin;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
	private final AppListCallback callback;

	private RetryClickListener(AppListCallback appListCallback) {
		callback = appListCallback;
	}

	public static View.OnClickListener create(AppListCallback appListCallback) {
		return new RetryClickListener(appListCallback);
	}

	@Override
	public final void onClick(View view) {
		// For an AppListActivity, this shows the spinner again and enqueues a new list request.
		callback.activity.onRefresh();
	}
}
