/*
 * Click listener that forwards every click, whatever view was tapped, to the menu view's
 * handleMenuClick.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;

final class BlueLionMenuClickListener implements View.OnClickListener {
    private final BlueLionMenuView menu;

    BlueLionMenuClickListener(BlueLionMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.handleMenuClick();
    }
}
