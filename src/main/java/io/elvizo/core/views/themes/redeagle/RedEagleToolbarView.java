/*
 * Drives the top bar of the main activity for the RedEagle theme. refreshViews chooses which parts
 * show from the current mode and page, and setScrollOffset fades or moves the right button and
 * darkens the bar as content scrolls. The menu button either goes back or toggles the navigation
 * menu. IME search actions reach searchListener through SearchActionListener, and the share button
 * goes through ShareClickListener. The menu button and triangle overlay are taken from the
 * activity, not this view, so both must exist in the activity's layout before construction.
 */
package io.elvizo.core.views.themes.redeagle;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.a2416.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.DrawerArrowDrawable;
import io.elvizo.core.views.TriangleView;
import io.elvizo.core.views.themes.generic.SearchBarView;

public class RedEagleToolbarView extends SearchBarView {

    @BindView(R.id.toolbar_root)
    protected RelativeLayout rootContainer;

    @BindView(R.id.title_container)
    protected LinearLayout titleContainer;

    @BindView(R.id.search_container)
    protected RelativeLayout searchContainer;

    @BindView(R.id.right_button)
    protected ImageView rightButton;

    @BindView(R.id.detail)
    protected TextView detail;

    @BindView(R.id.title)
    protected TextView title;

    @BindView(R.id.search_text)
    protected EditText searchText;

    /**
     * Created in code rather than bound; shown only in MODE_4 and MODE_5 when the current page has
     * a header URL.
     */
    protected ImageView headerImage;

    protected ImageView menuButton;

    /**
     * Icon drawn on the menu button; collapse animates its progress property toward 1.0 or 0.0.
     */
    protected DrawerArrowDrawable drawerArrow;

    /**
     * Changes only through setMenuOpen; onClick reads it to decide between showing and hiding the
     * menu.
     */
    private boolean menuOpen = false;

    /**
     * Taken from the activity layout; refreshViews toggles its visibility and sets its top margin.
     */
    protected TriangleView triangleOverlay;


    public RedEagleToolbarView(MainActivity mainActivity) {
        super(mainActivity);

        View.inflate(getContext(), R.layout.view_toolbar_4, this);
        // Binding must follow the inflate so the bound ids exist as children of this view.
        ButterKnife.bind(this);

        triangleOverlay = (TriangleView) mainActivity.findViewById(R.id.triangleOverlay);

        menuButton = (ImageView) activity.findViewById(R.id.menu_button);
        drawerArrow = new DrawerArrowDrawable(mainActivity);
        drawerArrow.setColor(Color.BLACK);
        // Each arrow dimension is scaled by 1.3 from its own current value, e.g. a bar length of
        // 18 becomes 23.4.
        drawerArrow.setArrowHeadLength(drawerArrow.arrowHeadLength * 1.3f);
        drawerArrow.setBarThickness(drawerArrow.paint.getStrokeWidth() * 1.3f);
        drawerArrow.setArrowShaftLength(drawerArrow.arrowShaftLength * 1.3f);
        drawerArrow.setBarLength(drawerArrow.barLength * 1.3f);

        menuButton.setOnClickListener(this);
        menuButton.setImageDrawable(drawerArrow);

        headerImage = new ImageView(getContext());
        // addView gives the child the parent's default layout params; the cast on the next line
        // assumes they are RelativeLayout params.
        addView(headerImage);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerImage.getLayoutParams();
        // With right alignment the image sits against the right edge and scales to fit toward it;
        // otherwise it is centered.
        if (AppState.config.settings.postsHeaderAlignRight) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            headerImage.setScaleType(ImageView.ScaleType.FIT_END);
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // The image fills the width minus a 20dp right margin, and stretches between parent top
        // and bottom inside 10dp margins.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.rightMargin = AppUtils.dpToPx(getContext(), 20);
        layoutParams.topMargin = layoutParams.bottomMargin = AppUtils.dpToPx(getContext(), 10);
        headerImage.setLayoutParams(layoutParams);

        title.setTypeface(Fonts.toolbarTitleTypeface);
        detail.setTypeface(Fonts.toolbarDetailTypeface);

        // mutate gives this title its own copy of the background state, so recoloring it leaves
        // other views sharing the drawable unchanged.
        GradientDrawable bgShape = (GradientDrawable) title.getBackground().mutate();
        bgShape.setColor(getResources().getColor(R.color.curved_title));
        title.setBackground(bgShape);

        searchText.setOnEditorActionListener(SearchActionListener.create(this));
    }

    /**
     * Only IME_ACTION_SEARCH is consumed: the keyboard is hidden and the current text goes to
     * searchListener when one is set. Any other action returns false so the default handling runs.
     */
    static boolean onSearchEditorAction(RedEagleToolbarView view, int actionId) {
        boolean handled;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtils.hideKeyboard(view);

            if (view.searchListener != null) {
                view.searchListener.onSearch(view.searchText.getText().toString());
            }
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setButtonColor(int c) {

    }

    /**
     * Only MODE_1 and MODE_3 react to the offset; every other mode ignores it.
     */
    @Override
    public final void setScrollOffset(int i) {
        if (mode == Mode.MODE_1) {
            // Negative offsets fade the right button out over an eighth of the screen height: on a
            // 1920-pixel screen the span is 240, so i = -120 gives alpha 0.5 and i <= -240 gives
            // 0.
            if (i < 0) {
                rightButton.setTranslationY(0);
                rightButton.setAlpha(1 - Math.min(1.0f, (Math.abs(i) / (ApiClient.ScreenSize.height / 8 * 1.0f))));
            } else if (i > 0) {
                rightButton.setAlpha(1.0f);
                rightButton.setTranslationY(-i);
            } else {
                rightButton.setAlpha(1.0f);
                rightButton.setTranslationY(0);
            }
        } else if (mode == Mode.MODE_3) {
            // Over the first 500 of offset the overlay alpha rises from 0 to 205 and the button
            // tint blends between white and black by the same ratio; e.g. i = 250 gives alpha 102
            // and a 0.5 blend. Negative offsets leave the bar as it is.
            if (i >= 0) {
                // A mutated copy is taken on each call so the alpha change does not reach the
                // shared resource.
                Drawable overlay = getResources().getDrawable(R.drawable.header_overlay).mutate();
                overlay.setAlpha((int) (205 * Math.min(1.0f, (float) i / 500)));
                setBackground(overlay);

                rightButton.setColorFilter(
                        AppUtils.blendColors(
                                Color.WHITE,
                                Color.BLACK,
                                (Math.min(1.0f, (float) i / 500)))
                );
            }
        }
    }

    /**
     * MODE_1 to MODE_3 count as expanded; every other mode returns false.
     */
    @Override
    public final boolean isExpanded() {
        return mode == Mode.MODE_1 || mode == Mode.MODE_2 || mode == Mode.MODE_3;
    }

    @Override
    public final boolean drawsUnderStatusBar() {
        return false;
    }

    @Override
    public final void refreshViews() {
        // Animates the visibility changes below on platforms that support transitions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            TransitionManager.beginDelayedTransition(this);
        AppUtils.hideKeyboard(this);

        // Both buttons are reset from any earlier scroll offset, and the right button and header
        // image are hidden, so each mode shows only what it turns on.
        menuButton.setAlpha(1.0f);
        menuButton.setTranslationY(0);
        rightButton.setAlpha(1.0f);
        rightButton.setTranslationY(0);

        rightButton.setVisibility(INVISIBLE);
        headerImage.setVisibility(INVISIBLE);

        switch (mode) {
            // MODE_3 sets up the share button and then falls through into the MODE_1 and MODE_2
            // branch, which is why the overlay visibility there checks for MODE_3.
            case Mode.MODE_3:
                // The button stays hidden when the configuration asks for it, though its icon and
                // listener are still set.
                rightButton.setVisibility(AppState.config.settings.postsSharebuttonHide ? INVISIBLE : VISIBLE);
                rightButton.setImageResource(R.drawable.ic_share_24dp);
                rightButton.setOnClickListener(new ShareClickListener(this));
                triangleOverlay.setVisibility(View.VISIBLE);

            case Mode.MODE_1:
            case Mode.MODE_2:
                titleContainer.setVisibility(INVISIBLE);
                searchContainer.setVisibility(INVISIBLE);

                setBackgroundColor(Color.TRANSPARENT);
                triangleOverlay.setVisibility(mode == Mode.MODE_3 ? View.VISIBLE : INVISIBLE);
                break;
            case Mode.MODE_4:
            case Mode.MODE_5:
                setBackgroundColor(getResources().getColor(R.color.redeagle_header));

                searchContainer.setVisibility(INVISIBLE);
                titleContainer.setVisibility(View.VISIBLE);
                detail.setVisibility(mode == Mode.MODE_5 ? View.VISIBLE : View.GONE);
                triangleOverlay.setVisibility(View.VISIBLE);

                // A page header image replaces the title text when the page has a header URL.
                if (activity.currentPage.headerUrl != null) {
                    titleContainer.setVisibility(INVISIBLE);
                    headerImage.setVisibility(View.VISIBLE);
                    Glide
                            .with(getContext())
                            .load(activity.currentPage.headerUrl)
                            .into(headerImage);
                }

                break;
            case Mode.MODE_6:
                // Clears any earlier query each time search mode is shown.
                searchText.setText("");
                setBackgroundColor(getResources().getColor(R.color.black_overlay));

                titleContainer.setVisibility(INVISIBLE);
                searchContainer.setVisibility(View.VISIBLE);
                triangleOverlay.setVisibility(INVISIBLE);
                break;
        }

        // Pages of type TYPE_3 or TYPE_10 get a 25dp bottom margin on the toolbar's FrameLayout
        // parent and a matching -25dp top margin on the triangle overlay; other pages reset both
        // to zero. The casts need the parent to be a FrameLayout inside a RelativeLayout.
        if (activity.currentPage.getPageType() == AppInfo.Page.PageType.TYPE_3 ||
                activity.currentPage.getPageType() == AppInfo.Page.PageType.TYPE_10) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((FrameLayout) getParent()).getLayoutParams();
            params.setMargins(0, 0, 0, AppUtils.dpToPx(getContext(), 25));

            RelativeLayout.LayoutParams bottomTriPar = (RelativeLayout.LayoutParams) triangleOverlay.getLayoutParams();
            bottomTriPar.setMargins(0, AppUtils.dpToPx(getContext(), -25), 0, 0);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((FrameLayout) getParent()).getLayoutParams();
            params.setMargins(0, 0, 0, 0);

            RelativeLayout.LayoutParams bottomTriPar = (RelativeLayout.LayoutParams) triangleOverlay.getLayoutParams();
            bottomTriPar.setMargins(0, 0, 0, 0);
        }
    }

    /**
     * Shares the post the activity has open; reached through ShareClickListener.
     */
    static void shareOpenedPost(RedEagleToolbarView view) {
        AppUtils.sharePost(view.getContext(), view.activity.openedPost);
    }

    @Override
    public final void collapse() {
        // With a back stack the icon animates to progress 1.0, otherwise back to 0.0, matching
        // onClick's choice between going back and toggling the menu.
        if (activity.hasBackStack()) {
            ObjectAnimator.ofFloat(drawerArrow, "progress", 1.0f).start();
        } else {
            ObjectAnimator.ofFloat(drawerArrow, "progress", 0.0f).start();
        }
    }

    @Override
    public void onClick(View v) {
        // A back stack takes priority: the button then navigates back, and the menu is toggled
        // only at the top level.
        if (activity.hasBackStack()) {
            activity.goBack();
        } else {
            // Both the toolbar and the content host drop the keyboard before the menu opens or
            // closes.
            AppUtils.hideKeyboard(activity.toolbarContainer);
            AppUtils.hideKeyboard(activity.contentHost);

            // While the menu is open, the same button shows the close icon and hides the menu
            // instead.
            if (!menuOpen) {
                activity.navigationView.showMenu();
            } else {
                activity.navigationView.hideMenu();
            }
        }
    }

    /**
     * menuOpen changes only here, so onClick toggles correctly only if this is called whenever the
     * menu opens or closes. While open, the button shows a close icon scaled to 1.3; when closed,
     * the drawer arrow returns at normal size.
     */
    final public void setMenuOpen(boolean menuOpen) {
        this.menuOpen = menuOpen;
        if (this.menuOpen) {
            menuButton.setImageDrawable(getResources().getDrawable(R.drawable.close_icon_black));
            menuButton.setScaleX(1.3f);
            menuButton.setScaleY(1.3f);
        } else {
            menuButton.setImageDrawable(drawerArrow);

            menuButton.setScaleX(1.0f);
            menuButton.setScaleY(1.0f);
        }
    }

    @Override
    final public void setTitle(String s, int count) {
        title.setText(s);

        // Only MODE_5 shows the detail line, so the post count is written only then; in other
        // modes detail keeps its old text.
        if (mode == Mode.MODE_5) {
            detail.setText(activity.getString(R.string.postcount, count));
        }
    }
}
