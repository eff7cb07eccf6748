/*
 * Builds the page menu as a start-edge drawer inside the activity's root DrawerLayout: init
 * inflates the layout, sizes this view as a drawer, adds one tagged row per page and marks the
 * current page. updateTitle recomputes that highlight from activity.currentPage whenever called,
 * and showMenu and hideMenu open or close this drawer.
 */
package io.elvizo.core.views.themes.bluelion;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.elvizo.a2416.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.themes.ThemeColorMap.ThemeColorKey;
import io.elvizo.core.views.themes.generic.PageMenuView;

import java.util.List;

/**
 * Page menu as a drawer at the start edge of the activity's root DrawerLayout: the app name on top,
 * then one row per page, the current page highlighted.
 */
public class BlueLionMenuView extends PageMenuView {

    protected DrawerLayout drawerLayout;
    protected TextView header;
    protected LinearLayout pageList;

    public BlueLionMenuView(MainActivity activity, List<AppInfo.Page> pages) {
        super(activity, pages);
    }

    @Override
    public void init() {
        inflate(getContext(), R.layout.menu_view_2, this);
        header = (TextView) findViewById(R.id.menu_header);
        pageList = (LinearLayout) findViewById(R.id.page_list);
        // activity.rootContainer must be a DrawerLayout, or this cast throws.
        drawerLayout = (DrawerLayout) activity.rootContainer;

        // A drawer child of the DrawerLayout needs its gravity in the layout params.
        setLayoutParams(new DrawerLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.bluelion_menu_width),
                DrawerLayout.LayoutParams.MATCH_PARENT, Gravity.START));
        setBackgroundColor(AppUtils.getThemeColor(ThemeColorKey.MENU_BACKGROUND));
        pageList.setBackgroundColor(AppUtils.getThemeColor(ThemeColorKey.MENU_LIST_BACKGROUND));

        header.setText(AppState.config.name);
        header.setTypeface(Fonts.headerFont);
        // The header colour is the first entry of the configured colour set, which must exist.
        header.setBackgroundColor(AppState.config.design.colorset.colors.get(0).getColor());
        header.setOnClickListener(new BlueLionMenuClickListener(this));

        for (AppInfo.Page page : pages) {
            View item = getMenuItem();
            // The tag is how updateTitle later knows which page a row stands for.
            item.setTag(page);
            TextView pageTitle = (TextView) item.findViewById(R.id.page_title);
            pageTitle.setText(page.title);
            pageTitle.setTypeface(Fonts.menuFont);
            // Page rows send their clicks to this view, while the header has its own
            // BlueLionMenuClickListener.
            item.setOnClickListener(this);
            pageList.addView(item);
        }

        // Runs after all rows exist, so the current page is highlighted from the start.
        updateTitle();
    }

    @Override
    public View getMenuItem() {
        // With a null root the item's own layout_ attributes are dropped, and pageList supplies
        // default params when the row is added.
        return inflate(getContext(), R.layout.menu_item_2, null);
    }

    @Override
    public void showMenu() {
        // openDrawer needs this view to be a drawer child of drawerLayout, which the START gravity
        // set in init provides.
        drawerLayout.openDrawer(this);
    }

    @Override
    public void hideMenu() {
        drawerLayout.closeDrawer(this);
    }

    final void handleMenuClick() {
        hideMenu();
    }

    @Override
    public void updateTitle() {
        for (int i = 0; i < pageList.getChildCount(); i++) {
            View item = pageList.getChildAt(i);
            TextView pageTitle = (TextView) item.findViewById(R.id.page_title);
            // With no current page every row is unselected; otherwise a row is selected when its
            // page id equals the current page's id, so two pages sharing an id would both be
            // highlighted.
            boolean selected = activity.currentPage != null && ((AppInfo.Page) item.getTag()).id.equals(activity.currentPage.id);
            item.setBackgroundColor(AppUtils.getThemeColor(selected ? ThemeColorKey.MENU_LIST_ITEM_SELECTED : ThemeColorKey.MENU_LIST_ITEM_UNSELECTED));
            pageTitle.setTextColor(AppUtils.getThemeColor(selected ? ThemeColorKey.MENU_LIST_ITEM_TEXT_SELECTED : ThemeColorKey.MENU_LIST_ITEM_TEXT_UNSELECTED));
        }
    }

    @Override
    public void updateButtons() {
        // Unlocks the drawer on every call, whatever the page state.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
}
