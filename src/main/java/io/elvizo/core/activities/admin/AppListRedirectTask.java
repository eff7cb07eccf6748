/*
 * A Runnable that LoginActivity posts after a successful login. It opens AppListActivity with a
 * scene transition, then finishes the login screen so that Back does not return to it.
 */
package io.elvizo.core.activities.admin;

import android.content.Intent;

final class AppListRedirectTask implements Runnable {
	private final LoginActivity activity;

	private AppListRedirectTask(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	public static Runnable create(LoginActivity loginActivity) {
		return new AppListRedirectTask(loginActivity);
	}

	@Override
	public final void run() {
		activity.startActivity(new Intent(activity, AppListActivity.class), android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
		activity.finish();
	}
}
