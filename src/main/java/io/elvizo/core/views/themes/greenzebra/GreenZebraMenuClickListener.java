/*
 * Listener for the menu's close row; any click slides the menu out of view through hideMenu.
 */
package io.elvizo.core.views.themes.greenzebra;

import android.view.View;

final class GreenZebraMenuClickListener implements View.OnClickListener {
	private final GreenZebraMenuView menuView;

	GreenZebraMenuClickListener(GreenZebraMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onClick(View v) {
		menuView.hideMenu();
	}
}
