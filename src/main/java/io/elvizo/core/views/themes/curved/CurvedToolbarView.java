/*
 * Drives the curved theme's toolbar, whose layout follows the inherited mode. refreshViews sets
 * visibility, background and the right button for the current mode, and setScrollOffset then
 * fades, moves or tints the right button and background as content scrolls. The constructor binds
 * the toolbar's own views and also takes the circles and menu button from the activity, routing
 * their clicks to onClick. Share clicks and search key actions reach static helpers here through
 * ToolbarClickListener and ToolbarEditorActionListener.
 */
package io.elvizo.core.views.themes.curved;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.transition.TransitionManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.Circle;
import io.elvizo.core.views.DrawerArrowDrawable;
import io.elvizo.core.views.themes.generic.SearchBarView;

public class CurvedToolbarView extends SearchBarView {

    /**
     * Only setMenuOpen changes this; onClick reads it to choose between showing and hiding the
     * menu.
     */
    private boolean menuOpen = false;

    @BindView(R.id.search_text) protected EditText searchText;
    @BindView(R.id.right_button) protected ImageView rightButton;
    @BindView(R.id.title) protected TextView title;
    @BindView(R.id.detail) protected TextView detail;
    @BindView(R.id.title_container) protected LinearLayout titleContainer;
    @BindView(R.id.search_container) protected RelativeLayout searchContainer;
    @BindView(R.id.toolbar_root) protected RelativeLayout rootContainer;
    protected Circle mainCircle;
    protected Circle overlayCircle;
    protected ImageView headerImage;
    protected ImageView menuButton;
    protected DrawerArrowDrawable drawerArrow;

    @Override
    public final void setScrollOffset(int offset) {
        switch (mode) {
            case Mode.MODE_1:
                if (offset < 0) {
                    rightButton.setTranslationY(0);
                    // Fades the button as a negative offset grows to one eighth of the screen
                    // width: with a width of 1080, an offset of -67 gives an alpha of about 0.5,
                    // and -135 or beyond gives 0.
                    rightButton.setAlpha(1 - Math.min(1, Math.abs(offset) / (ApiClient.ScreenSize.width / 8 * 1.0f)));
                } else if (offset > 0) {
                    rightButton.setAlpha(1f);
                    rightButton.setTranslationY(-offset);
                } else {
                    rightButton.setAlpha(1f);
                    rightButton.setTranslationY(0);
                }
                break;
            case Mode.MODE_3:
                if (offset >= 0) {
                    // mutate() keeps this alpha change off other users of the same overlay
                    // drawable.
                    Drawable overlay = getResources().getDrawable(R.drawable.header_overlay).mutate();
                    // Alpha rises linearly to 205 at offset 500 and then stays there; offset 250
                    // gives 102. Negative offsets leave the background and tint unchanged.
                    overlay.setAlpha((int) (205 * Math.min(1, offset / 500.0f)));
                    setBackground(overlay);
                    rightButton.setColorFilter(AppUtils.blendColors(Color.WHITE, Color.BLACK, Math.min(1, offset / 500.0f)));
                }
                break;
        }
    }

    @Override
    public void setButtonColor(int color) {
    }

    @Override
    public final boolean isExpanded() {
        return mode == Mode.MODE_1 || mode == Mode.MODE_2 || mode == Mode.MODE_3;
    }

    @Override
    public final boolean drawsUnderStatusBar() {
        return false;
    }

    @Override
    public final void setTitle(final String pageTitle, final int postsCount) {
        title.setText(pageTitle);

        // The detail line is shown only in MODE_5, so only there is its count updated.
        if (mode == Mode.MODE_5) {
            detail.setText(activity.getString(R.string.postcount, postsCount));
        }
    }

    @Override
    public final void refreshViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Animates the visibility and background changes made below; the transition API needs
            // KitKat or later.
            TransitionManager.beginDelayedTransition(this);
        }
        AppUtils.hideKeyboard(this);

        // Clears any alpha and translation left by setScrollOffset, so each mode starts from rest.
        menuButton.setAlpha(1f);
        menuButton.setTranslationY(0);
        rightButton.setAlpha(1f);
        rightButton.setTranslationY(0);

        // Both stay hidden unless the MODE_3 or header-image branches below show them.
        rightButton.setVisibility(View.INVISIBLE);
        headerImage.setVisibility(View.INVISIBLE);

        switch (mode) {
            case Mode.MODE_1:
            case Mode.MODE_2:
                titleContainer.setVisibility(View.INVISIBLE);
                searchContainer.setVisibility(View.INVISIBLE);
                setBackgroundColor(Color.TRANSPARENT);
                break;
            case Mode.MODE_3:
                // Shown unless the config hides post share buttons; clicks share the opened post
                // through ToolbarClickListener.
                rightButton.setVisibility(AppState.config.settings.postsSharebuttonHide ? INVISIBLE : VISIBLE);
                rightButton.setImageResource(R.drawable.ic_share_24dp);
                rightButton.setOnClickListener(new ToolbarClickListener(this));

                titleContainer.setVisibility(View.INVISIBLE);
                searchContainer.setVisibility(View.INVISIBLE);

                setBackgroundColor(Color.TRANSPARENT);

                break;
            case Mode.MODE_4:
            case Mode.MODE_5:
                setBackgroundColor(getResources().getColor(R.color.curved_header));

                searchContainer.setVisibility(View.INVISIBLE);
                titleContainer.setVisibility(View.VISIBLE);
                detail.setVisibility(mode == Mode.MODE_5 ? View.VISIBLE : View.GONE);

                // With a header image URL on the current page, the image replaces the title and is
                // loaded with Glide.
                if (activity.currentPage.headerUrl != null) {
                    titleContainer.setVisibility(View.INVISIBLE);
                    headerImage.setVisibility(View.VISIBLE);

                    Glide.with(getContext())
                            .load(activity.currentPage.headerUrl)
                            .into(headerImage);
                }
                break;
            case Mode.MODE_6:
                searchText.setText("");
                setBackgroundColor(getResources().getColor(R.color.black_overlay));
                titleContainer.setVisibility(View.INVISIBLE);
                searchContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    // Shares the post that is currently open.
    static void shareOpenedPost(CurvedToolbarView view) {
        // Called by ToolbarClickListener; shares activity.openedPost.
        AppUtils.sharePost(view.getContext(), view.activity.openedPost);
    }

    @Override
    public final void collapse() {
        if (activity.hasBackStack()) {
            // ObjectAnimator calls the drawable's setProgress by reflection, animating from its
            // current value to 1 when the activity has a back stack and to 0 otherwise.
            ObjectAnimator.ofFloat(drawerArrow, "progress", 1f).start();
        } else {
            ObjectAnimator.ofFloat(drawerArrow, "progress", 0f).start();
        }
    }

    public CurvedToolbarView(MainActivity activity) {
        super(activity);

        // Inflation must come before ButterKnife.bind, which fills the @BindView fields from the
        // inflated views and throws if a required one is missing.
        View.inflate(getContext(), R.layout.view_toolbar_6, this);
        ButterKnife.bind(this);

        mainCircle = (Circle) this.activity.findViewById(R.id.circle_main);
        // Takes the first colour of the configured colour set, so the set needs at least one
        // entry.
        mainCircle.setColor(AppState.config.design.colorset.colors.get(0).getColor());
        mainCircle.setOnClickListener(this);

        overlayCircle = (Circle) this.activity.findViewById(R.id.circle_overlay);
        overlayCircle.setColor(Color.WHITE);

        menuButton = (ImageView) this.activity.findViewById(R.id.menu_button);

        drawerArrow = new DrawerArrowDrawable(activity);
        drawerArrow.setColor(Color.WHITE);
        drawerArrow.setBarLength(drawerArrow.barLength * 1.3f);
        drawerArrow.setBarThickness(drawerArrow.paint.getStrokeWidth() * 1.3f);
        drawerArrow.setGap(drawerArrow.gap * 1.3f);
        drawerArrow.setArrowHeadLength(drawerArrow.arrowHeadLength * 1.3f);

        menuButton.setOnClickListener(this);
        menuButton.setImageDrawable(drawerArrow);

        headerImage = new ImageView(getContext());
        addView(headerImage);
        // The cast relies on addView without params giving this view RelativeLayout params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headerImage.getLayoutParams();

        // Right alignment pins the image to the end; otherwise it is centred. Either way it spans
        // top to bottom, with 10dp vertical margins and a 20dp right margin.
        if (AppState.config.settings.postsHeaderAlignRight) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            headerImage.setScaleType(ImageView.ScaleType.FIT_END);
        } else {
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        }

        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.width = LayoutParams.MATCH_PARENT;
        params.rightMargin = AppUtils.dpToPx(getContext(), 20);
        params.topMargin = params.bottomMargin = AppUtils.dpToPx(getContext(), 10);

        headerImage.setLayoutParams(params);

        title.setTypeface(Fonts.titleTypeface);
        detail.setTypeface(Fonts.detailTypeface);

        // mutate() lets the title background take the curved title colour without changing other
        // users of the drawable; the background must be a GradientDrawable.
        final GradientDrawable titleBackground = (GradientDrawable) title.getBackground().mutate();
        titleBackground.setColor(getResources().getColor(R.color.curved_title));
        title.setBackground(titleBackground);

        searchText.setOnEditorActionListener(ToolbarEditorActionListener.create(this));
    }

    // Runs the search when the keyboard's search action is pressed.
    static boolean onSearchEditorAction(CurvedToolbarView view, int actionId) {
        boolean result = false;
        // Only the search action is consumed. It returns true even when no searchListener is set,
        // while other actions return false and are left to the system.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtils.hideKeyboard(view);
            if (view.searchListener != null) {
                view.searchListener.onSearch(view.searchText.getText().toString());
            }
            result = true;
        }
        return result;
    }

    @Override
    public void onClick(View view) {
        // Serves both the main circle and the menu button. With a back stack the click goes back;
        // otherwise the keyboard is hidden from both containers and the menu is shown or hidden by
        // menuOpen, which this method does not change.
        if (activity.hasBackStack()) {
            activity.goBack();
        } else {
            AppUtils.hideKeyboard(activity.toolbarContainer);
            AppUtils.hideKeyboard(activity.contentHost);

            if (!menuOpen) {
                activity.navigationView.showMenu();
            } else {
                activity.navigationView.hideMenu();
            }
        }
    }

    public final void setMenuOpen(final boolean menuOpen) {
        this.menuOpen = menuOpen;

        // The close icon is scaled to 1.3 while the arrow stays at 1, since the arrow's own
        // dimensions were already scaled by 1.3 in the constructor.
        if (this.menuOpen) {
            menuButton.setImageDrawable(getResources().getDrawable(R.drawable.close_icon));
            menuButton.setScaleX(1.3f);
            menuButton.setScaleY(1.3f);
        } else {
            menuButton.setImageDrawable(drawerArrow);
            menuButton.setScaleX(1);
            menuButton.setScaleY(1);
        }
    }
}
