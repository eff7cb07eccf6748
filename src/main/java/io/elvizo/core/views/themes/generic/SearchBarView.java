/*
 * Abstract top bar with an int mode, a title with a post count, and a search listener for
 * subclasses to call. setMode reads the activity's current page to adjust the mode and build the
 * title, then lets the subclass redraw. Its click handler goes back when the activity has a back
 * stack, and otherwise opens the navigation menu.
 */
package io.elvizo.core.views.themes.generic;

import android.view.View;
import android.widget.RelativeLayout;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;

public abstract class SearchBarView extends RelativeLayout implements View.OnClickListener {

    public MainActivity activity;

    /**
     * Starts at MODE_1. Assigning it directly skips the remapping, title update and redraw that
     * setMode performs.
     */
    public int mode = Mode.MODE_1;

    public SearchBarView(MainActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public int getMode() {
        return mode;
    }

    /**
     * MODE_2 on a TYPE_2 page is stored as MODE_3. Every call redraws the title in upper case with
     * the page's post count, so activity.currentPage must be set.
     */
    public void setMode(int mode) {
        this.mode = mode;

        if (mode == SearchBarView.Mode.MODE_2
                && activity.currentPage.getPageType() == AppInfo.Page.PageType.TYPE_2) {
            this.mode = SearchBarView.Mode.MODE_3;
        }

        setTitle(activity.currentPage.title.toUpperCase(), AppState.getFeedState(activity.currentPage.id).totalItems);
        // Called last, so the subclass redraws with the final mode and title.
        refreshViews();
    }

    public abstract void setTitle(String title, int count);

    public abstract void setButtonColor(int color);

    public abstract void setScrollOffset(int offset);

    public abstract boolean isExpanded();

    public abstract void refreshViews();

    public abstract void collapse();

    public abstract boolean drawsUnderStatusBar();

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public SearchListener searchListener;

    public interface SearchListener {
        void onSearch(String query);
    }

    @Override
    public void onClick(View v) {
        // With nothing to go back to, the menu opens and the keyboard is hidden from both the
        // toolbar container and the content host.
        if (activity.hasBackStack()) {
            activity.goBack();
        } else {
            activity.navigationView.showMenu();
            AppUtils.hideKeyboard(activity.toolbarContainer);
            AppUtils.hideKeyboard(activity.contentHost);
        }
    }

    /**
     * Modes are plain ints, so setMode accepts any int; only MODE_2 is remapped.
     */
    public static final class Mode {
        public static final int MODE_1 = 1; // transparent over a header, fades on scroll
        public static final int MODE_2 = 2; // transparent, static
        public static final int MODE_3 = 3; // post, with share button
        public static final int MODE_4 = 4; // page title
        public static final int MODE_5 = 5; // page title with post count
        public static final int MODE_6 = 6; // search box

        public static int[] getAllModes() {
            // A copy is returned, so callers cannot change the shared MODES array.
            return MODES.clone();
        }

        private static final int[] MODES = {
                MODE_1, MODE_2, MODE_3, MODE_4, MODE_5, MODE_6
        };

        protected Mode() {
        }
    }
}
