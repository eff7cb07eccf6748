package io.elvizo.core.activities.admin;

import android.view.View;

/**
 * Snackbar retry action. Reloads the list through the activity held by the failed callback.
 */
final class RetryClickListener implements View.OnClickListener {
	private final AppListActivity$2 callback;

	private RetryClickListener(AppListActivity$2 appListActivity$2) {
		callback = appListActivity$2;
	}

	public static View.OnClickListener create(AppListActivity$2 appListActivity$2) {
		return new RetryClickListener(appListActivity$2);
	}

	@Override
	public final void onClick(View view) {
		callback.activity.onRefresh();
	}
}
