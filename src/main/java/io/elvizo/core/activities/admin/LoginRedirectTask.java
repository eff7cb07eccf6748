/*
 * A Runnable that AppListActivity posts during logout. It opens LoginActivity with a scene
 * transition, then finishes the list screen so that Back cannot return to the logged-out list.
 */
package io.elvizo.core.activities.admin;

import android.content.Intent;

final class LoginRedirectTask implements Runnable {
	private final AppListActivity activity;

	private LoginRedirectTask(AppListActivity appListActivity) {
		activity = appListActivity;
	}

	public static Runnable create(AppListActivity appListActivity) {
		return new LoginRedirectTask(appListActivity);
	}

	@Override
	public final void run() {
		activity.startActivity(new Intent(activity, LoginActivity.class), android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
		activity.finish();
	}
}
