/*
 * A stateless click listener shared as one instance. It serves as the OK action of the login error
 * Snackbar, which dismisses itself when tapped.
 */
package io.elvizo.core.activities.admin;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
	private static final NoOpClickListener INSTANCE = new NoOpClickListener();

	private NoOpClickListener() {
	}

	public static View.OnClickListener getInstance() {
		return INSTANCE;
	}

	@Override
	public final void onClick(View view) {
		// The action only dismisses the snackbar
	}

}
