/*
 * Abstract menu view that keeps the activity and its page list, and opens a page when a menu entry
 * is clicked.
 */
package io.elvizo.core.views.themes.generic;

import android.view.View;
import android.widget.RelativeLayout;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.models.AppInfo;

import java.util.List;

public abstract class PageMenuView extends RelativeLayout implements View.OnClickListener {
    public PageMenuView(MainActivity activity, List<AppInfo.Page> pages) {
        super(activity);
        this.pages = pages;
        this.activity = activity;
        // init runs inside this constructor after pages and activity are set, but before any
        // subclass field initializers run.
        init();
    }

    public abstract void init();

    public abstract void showMenu();

    public abstract void hideMenu();

    public abstract void updateTitle();

    public abstract void updateButtons();

    public MainActivity activity;

    public List<AppInfo.Page> pages;

    public abstract View getMenuItem();

    @Override
    public void onClick(View view) {
        // Each clickable menu entry must carry its AppInfo.Page as the view tag, or the cast
        // fails.
        activity.openPage((AppInfo.Page) view.getTag());
    }
}
