/*
 * Drives the main screen's toolbar, which switches between layouts chosen by mode: transparent
 * with floating buttons, a coloured bar with a title or header image, or a search bar.
 * refreshViews resets the buttons and applies the layout for the current mode. setScrollOffset
 * then fades or lifts the buttons, or darkens the bar and tints the buttons, according to the
 * offset. The menu button shows a scaled DrawerArrowDrawable, and collapse animates its progress
 * depending on whether the activity has a back stack. Search input ends in onEditorAction, which
 * passes the query to searchListener; mode, activity and searchListener come from SearchBarView.
 */
package io.elvizo.core.views.themes.bluelion;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.transition.TransitionManager;
import android.view.ViewGroup;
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
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.DrawerArrowDrawable;
import io.elvizo.core.views.themes.generic.SearchBarView;

public class BlueLionToolbarView extends SearchBarView {

    @BindView(R.id.title_container) protected LinearLayout titleContainer;
    @BindView(R.id.search_container) protected RelativeLayout searchContainer;
    @BindView(R.id.toolbar_root) protected RelativeLayout rootContainer;

    @BindView(R.id.detail) protected TextView detail;
    @BindView(R.id.title) protected TextView title;

    @BindView(R.id.search_text) protected EditText searchText;

    @BindView(R.id.menu_button) protected ImageView menuButton;
    @BindView(R.id.right_button) protected ImageView rightButton;

    protected DrawerArrowDrawable arrowDrawable;
    protected ImageView headerImage;

    public BlueLionToolbarView(final MainActivity context) {
        super(context);
        inflate(getContext(), R.layout.view_toolbar_2, this);
        ButterKnife.bind(this);

        arrowDrawable = new DrawerArrowDrawable(context);
        arrowDrawable.setColor(Color.WHITE);

        // Bar length, stroke thickness, arrowhead length and gap are all enlarged by the same 1.3
        // factor, so the icon keeps its proportions.
        arrowDrawable.setBarLength(arrowDrawable.barLength * 1.3F);
        arrowDrawable.setBarThickness(arrowDrawable.paint.getStrokeWidth() * 1.3F);
        arrowDrawable.setArrowHeadLength(arrowDrawable.arrowHeadLength * 1.3F);
        arrowDrawable.setGap(arrowDrawable.gap * 1.3F);

        // The toolbar itself is the click listener, so menu clicks are handled by this view's
        // onClick.
        menuButton.setOnClickListener(this);
        menuButton.setImageDrawable(arrowDrawable);

        // The header image is added in code after the inflated layout, so it is drawn above it.
        // addView gives it layout params generated by this view, and the cast below relies on
        // those being RelativeLayout params.
        headerImage = new ImageView(getContext());
        addView(headerImage);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerImage.getLayoutParams();
        // With right alignment the image is pinned to the parent's right edge and FIT_END keeps
        // the picture against that edge; otherwise it is centred. In both cases it spans the full
        // width and height, less 10 dp margins at top and bottom and 20 dp on the right.
        if (AppState.config.settings.postsHeaderAlignRight){
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            headerImage.setScaleType(ImageView.ScaleType.FIT_END);
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.rightMargin = AppUtils.dpToPx(getContext(), 20);
        layoutParams.topMargin = layoutParams.bottomMargin = AppUtils.dpToPx(getContext(), 10);
        headerImage.setLayoutParams(layoutParams);

        title.setTypeface(Fonts.accentFont);
        detail.setTypeface(Fonts.detailTypeface);
        searchText.setOnEditorActionListener(EditorActionListener.create(this));
    }

    /**
     * Returns true only for the search action, which it consumes after hiding the keyboard and
     * passing the current text to the listener, if one is set. Any other action returns false so
     * the system handles it.
     */
    final boolean onEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtils.hideKeyboard(this);
            if (searchListener != null) {
                searchListener.onSearch(searchText.getText().toString());
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setScrollOffset(int offset) {
        // In MODE_1 a negative offset fades both buttons in place: alpha is 1 minus |offset|
        // divided by an eighth of the screen height, stopping at 0. With a height of 1600 that
        // span is 200, so offset -100 gives alpha 0.5 and -300 gives 0. A positive offset keeps
        // the buttons opaque and moves them up by the offset, and zero restores both.
        if (mode == Mode.MODE_1) {
            if (offset < 0) {
                menuButton.setTranslationY(0);
                rightButton.setTranslationY(0);
                menuButton.setAlpha(1F - Math.min(1F, Math.abs(offset) / ((ApiClient.ScreenSize.height / 8) * 1F)));
                rightButton.setAlpha(1F - Math.min(1F, Math.abs(offset) / ((ApiClient.ScreenSize.height / 8) * 1F)));
            } else if (offset > 0) {
                menuButton.setAlpha(1F);
                rightButton.setAlpha(1F);
                menuButton.setTranslationY(-offset);
                rightButton.setTranslationY(-offset);
            } else {
                menuButton.setAlpha(1F);
                rightButton.setAlpha(1F);
                menuButton.setTranslationY(0);
                rightButton.setTranslationY(0);
            }
        } else if (mode == Mode.MODE_3) {
            // In MODE_3 the ratio min(1, offset/500) drives both the bar overlay, up to alpha 205
            // of 255, and a white-to-black tint on both buttons. Offset 250 gives a ratio of 0.5,
            // an overlay alpha of 102 and a mid-grey tint. Negative offsets change nothing here.
            if (offset >= 0){
                // mutate() stops the alpha change from reaching other users of the overlay
                // drawable.
                Drawable drawable = getResources().getDrawable(R.drawable.header_overlay).mutate();
                drawable.setAlpha((int) (205 * Math.min(1, offset / 500F)));
                setBackground(drawable);
                setButtonColor(AppUtils.blendColors(Color.WHITE, Color.BLACK, Math.min(1, offset / 500F)));
                rightButton.setColorFilter(AppUtils.blendColors(Color.WHITE, Color.BLACK, Math.min(1, offset / 500F)));
            }
        }
    }

    @Override
    public final boolean isExpanded() {
        // These three modes are the same ones that get the transparent layout in refreshViews.
        return mode == Mode.MODE_1 || mode == Mode.MODE_2 || mode == Mode.MODE_3;
    }

    @Override
    public final boolean drawsUnderStatusBar() {
        // Only expanded modes draw under the status bar, and never on the settings page
        // (TYPE_5).
        return isExpanded() && activity.currentPage.getPageType() != AppInfo.Page.PageType.TYPE_5;
    }

    @Override
    public final void refreshViews() {
        // TransitionManager exists only from KitKat onward, so earlier versions apply the changes
        // without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) TransitionManager.beginDelayedTransition(this);
        AppUtils.hideKeyboard(BlueLionToolbarView.this);

        // This undoes any fade or shift left by setScrollOffset, and hides the right button and
        // header image so each mode shows only what it needs.
        menuButton.setAlpha(1F);
        menuButton.setTranslationY(0);
        rightButton.setAlpha(1F);
        rightButton.setTranslationY(0);
        rightButton.setVisibility(INVISIBLE);
        headerImage.setVisibility(INVISIBLE);

        switch (mode) {
            case Mode.MODE_3:
                rightButton.setVisibility(AppState.config.settings.postsSharebuttonHide ? INVISIBLE : VISIBLE);
                rightButton.setImageResource(R.drawable.ic_share_24dp);
                rightButton.setOnClickListener(v -> AppUtils.sharePost(getContext(), activity.openedPost));
                // falls through: the share mode also uses the transparent layout
            case Mode.MODE_1:
            case Mode.MODE_2:
                titleContainer.setVisibility(INVISIBLE);
                searchContainer.setVisibility(INVISIBLE);
                setBackgroundColor(Color.TRANSPARENT);
                break;
            case Mode.MODE_4:
            case Mode.MODE_5:
                setBackgroundColor(AppState.config.design.colorset.colors.get(0).getColor());
                searchContainer.setVisibility(INVISIBLE);
                titleContainer.setVisibility(VISIBLE);

                // MODE_5 shows the detail line under an 18 sp title. MODE_4 hides the detail line,
                // uses a 20 sp title and asks for a new layout pass.
                if (mode == Mode.MODE_5){
                    title.setTextSize(18);
                    detail.setVisibility(VISIBLE);
                } else if (mode == Mode.MODE_4) {
                    title.setTextSize(20);
                    detail.setVisibility(GONE);
                    requestLayout();
                }

                // When the page has a header URL, the header image loaded by Glide replaces the
                // title.
                if (activity.currentPage.headerUrl != null) {
                    titleContainer.setVisibility(INVISIBLE);
                    headerImage.setVisibility(VISIBLE);
                    Glide.with(getContext()).load(activity.currentPage.headerUrl).into(headerImage);
                }

                break;
            case Mode.MODE_6:
                // Entering search mode clears any earlier query.
                searchText.setText("");
                setBackgroundColor(getResources().getColor(R.color.black_overlay));
                titleContainer.setVisibility(INVISIBLE);
                searchContainer.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public final void collapse() {
        if (activity.hasBackStack()) {
            // With a single value, ObjectAnimator animates the drawable's progress property from
            // its current value. The target is 1 when there is a back stack and 0 otherwise.
            ObjectAnimator.ofFloat(arrowDrawable, "progress", 1).start();
        } else {
            ObjectAnimator.ofFloat(arrowDrawable, "progress", 0).start();
        }
    }

    @Override
    public void setButtonColor(int color) {
        if (color == -1){
            menuButton.setColorFilter(Color.WHITE);
        }
        menuButton.setColorFilter(color);
    }

    @Override
    public final void setTitle(String text, int count) {
        title.setText(text);
        // The detail line is refreshed only in MODE_5, the mode in which refreshViews makes it
        // visible, using the postcount string formatted with count.
        if (mode == Mode.MODE_5) detail.setText(activity.getString(R.string.postcount, count));
    }
}
