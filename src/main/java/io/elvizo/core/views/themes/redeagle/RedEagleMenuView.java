/*
 * Shows the page menu as a panel that swings in around a pivot above the screen, over a dim
 * overlay and a rotating background. The constructor takes the dim overlay, the background view
 * and the drawer layout from the activity; init builds one item per configured page and marks the
 * current page. showMenu and hideMenu animate a progress from −4 to 100 and back, and each update
 * rotates both the list and the background. expanded stops repeated calls and tells the hide
 * animation whether to hide the view when it ends.
 */
package io.elvizo.core.views.themes.redeagle;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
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
import io.elvizo.core.views.themes.ThemeColorMap;
import io.elvizo.core.views.themes.generic.PageMenuView;

import java.util.List;

public class RedEagleMenuView extends PageMenuView {

    @BindView(R.id.page_list)
    LinearLayout pageList;
    @BindView(R.id.rootView)
    RelativeLayout rootView;

    protected FrameLayout dimOverlay;
    protected RedEagleMenuBackground menuBackground;
    public DrawerLayout drawerLayout;

    /**
     * True from showMenu until hideMenu; both methods test it before starting an animation.
     */
    private boolean expanded = false;
    private Matrix matrix = new Matrix();

    public RedEagleMenuView(MainActivity activity, List<AppInfo.Page> pages) {
        super(activity, pages);
        this.dimOverlay = (FrameLayout) activity.findViewById(R.id.dimOverlay);
        this.menuBackground = (RedEagleMenuBackground) activity.findViewById(R.id.backgroundOverlay);
        // Assumes the activity's root container is a DrawerLayout; the cast fails otherwise.
        this.drawerLayout = (DrawerLayout) this.activity.rootContainer;
    }

    @Override
    public final void init() {
        inflate(getContext(), R.layout.menu_view_4, this);
        ButterKnife.bind(this);

        // Pivots at the horizontal centre, 600 px above the view, so the 90° start rotation leaves
        // the list swung out of sight.
        rootView.setPivotX(ApiClient.ScreenSize.width * 0.5f);
        rootView.setPivotY(-600);
        rootView.setRotation(90f);

        setBackgroundColor(Color.TRANSPARENT);
        pageList.setBackgroundColor(AppUtils.getThemeColor(ThemeColorMap.ThemeColorKey.MENU_LIST_BACKGROUND));

        View menuItem;
        TextView titleView;
        ImageView iconView;

        menuItem = getMenuItem();
        menuItem.setTag(null);

        // Builds the items from AppState.config.pages; each item is tagged with its page, and
        // updateTitle reads that tag.
        for (io.elvizo.core.api.models.AppInfo.Page page : AppState.config.pages) {
            menuItem = getMenuItem();
            menuItem.setTag(page);

            titleView = ((TextView) menuItem.findViewById(R.id.page_title));
            // TYPE_1 pages with a non-empty header URL show the image and an empty title; other
            // pages show their title in the menu font.
            if (page.getPageType() == io.elvizo.core.api.models.AppInfo.Page.PageType.TYPE_1 && page.headerUrl != null && !page.headerUrl.isEmpty()) {
                iconView = (ImageView) (menuItem.findViewById(R.id.app_icon));
                iconView.setVisibility(VISIBLE);
                Glide.with(getContext()).load(page.headerUrl).into(iconView);
                titleView.setText("");
            } else {
                titleView.setText(page.title);
                titleView.setTypeface(Fonts.menuFont);
            }

            // This view handles clicks for every item.
            menuItem.setOnClickListener(this);
            pageList.addView(menuItem);
        }

        updateTitle();
    }

    @Override
    public final void updateTitle() {
        View menuItem;
        TextView title;

        for (int i = 0; i < pageList.getChildCount(); i++) {
            menuItem = pageList.getChildAt(i);
            title = (TextView) menuItem.findViewById(R.id.page_title);
            // The current page is found by comparing page ids, so each child in pageList must
            // carry a page tag.
            if (((io.elvizo.core.api.models.AppInfo.Page) menuItem.getTag()).id.equals(activity.currentPage.id)) {
                title.setTextColor(Color.WHITE);

                // mutate gives this item its own drawable state, so tinting it does not recolour
                // the other items that share the same background resource.
                GradientDrawable backgroundShape = (GradientDrawable) title.getBackground().mutate();
                backgroundShape.setColor(AppState.config.design.colorset.colors.get(0).getColor());
                title.setBackground(backgroundShape);
            } else {
                title.setTextColor(Color.BLACK);

                GradientDrawable backgroundShape = (GradientDrawable) title.getBackground().mutate();
                backgroundShape.setColor(Color.WHITE);
                title.setBackground(backgroundShape);
            }
        }
    }

    @Override
    public View getMenuItem() {
        // Inflated without a parent, so the caller decides where the item is added.
        return ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.menu_item_6, null);
    }

    @Override
    public final void updateButtons() {
        // The drawer stays closed with no scrim, and the view hides until showMenu runs.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
        setVisibility(GONE);
    }

    @Override
    public final void showMenu() {
        // A second call while the menu is open does nothing.
        if (!expanded) {
            expanded = true;
            dimOverlay.animate().alpha(1).setDuration(400).start();
            this.setVisibility(VISIBLE);
            // Runs from −4 to 100 over 500 ms, accelerating; −4 starts the swing slightly past the
            // closed angle.
            ValueAnimator slideAnimator = ValueAnimator.ofFloat(-4, 100);
            slideAnimator.setDuration(500);
            slideAnimator.setInterpolator(new AccelerateInterpolator());
            slideAnimator.addUpdateListener(ShowAnimationUpdateListener.create(this));
            slideAnimator.start();
            ((RedEagleToolbarView) this.activity.toolbar).setMenuOpen(expanded);
        }
    }

    final void onShowAnimationUpdate(ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        menuBackground.setRotationProgress(progress / 100f);
        menuBackground.requestLayout();
        // Maps progress to rotation: −4 gives 93.6°, 50 gives 45°, 100 gives 0°.
        rootView.setRotation(90f - progress / 100f * 90f);
        rootView.requestLayout();
    }

    @Override
    public final void hideMenu() {
        if (expanded) {
            expanded = false;
            dimOverlay.animate().alpha(0).setDuration(400).start();
            // Reverses the show animation, from 100 back to −4.
            ValueAnimator slideAnimator = ValueAnimator.ofFloat(100, -4);
            slideAnimator.setDuration(500);
            slideAnimator.setInterpolator(new AccelerateInterpolator());
            slideAnimator.addUpdateListener(HideAnimationUpdateListener.create(this));
            slideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hidden only after the swing-out ends so the closing motion stays visible, and
                    // not when the menu was opened again meanwhile.
                    if (!expanded) RedEagleMenuView.this.setVisibility(GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            slideAnimator.start();
            ((RedEagleToolbarView) this.activity.toolbar).setMenuOpen(expanded);
        }
    }

    /**
     * Same mapping as onShowAnimationUpdate, driven by values that fall instead of rising.
     */
    final void onHideAnimationUpdate(ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        menuBackground.setRotationProgress(progress / 100f);
        menuBackground.requestLayout();
        rootView.setRotation(90f - progress / 100f * 90f);
        rootView.requestLayout();
    }
}
