/*
 * Draws the page menu inside a circle that grows over the content: a vertical list with one row
 * per configured page, with the current page highlighted. showMenu and hideMenu animate the
 * overlay circle's size and scale between 0 and the screen height. dispatchDraw clips the children
 * to that circle's path on each draw, so the menu appears only inside it. The expanded flag is
 * shared by both animations and the end listener, and init must run before updateTitle, which
 * reads the rows that init adds.
 */
package io.elvizo.core.views.themes.curved;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import io.elvizo.core.views.Circle;
import io.elvizo.core.views.themes.ThemeColorMap;
import io.elvizo.core.views.themes.generic.PageMenuView;

import java.util.List;

public class CurvedMenuView extends PageMenuView {

    /**
     * Both circles are looked up in the activity's layout, not in this view, so they must already
     * exist there; an id that is not found leaves the field null.
     */
    protected Circle mainCircle;
    protected Circle overlayCircle;
    public DrawerLayout drawerLayout;
    @BindView(R.id.page_list) LinearLayout pageList;

    /**
     * True from the start of a show animation until the start of a hide; both methods check it, so
     * repeated calls start no second animation.
     */
    private boolean expanded = false;
    /**
     * Reused and reset on every dispatchDraw, so drawing allocates no new Matrix.
     */
    private Matrix matrix = new Matrix();

    public CurvedMenuView(MainActivity activity, List<AppInfo.Page> pages) {
        super(activity, pages);

        mainCircle = (Circle) activity.findViewById(R.id.circle_main);
        overlayCircle = (Circle) activity.findViewById(R.id.circle_overlay);
        // The activity's root container is cast to DrawerLayout, and the cast fails if the root is
        // another kind of view.
        drawerLayout = (DrawerLayout) activity.rootContainer;
    }

    @Override
    public final void init() {
        inflate(getContext(), R.layout.menu_view_6, this);
        ButterKnife.bind(this);

        setBackgroundColor(Color.TRANSPARENT);
        pageList.setBackgroundColor(AppUtils.getThemeColor(ThemeColorMap.ThemeColorKey.MENU_LIST_BACKGROUND));

        View menuItem = getMenuItem();
        menuItem.setTag(null);

        // Rows come from AppState.config.pages; each row's tag holds its page, which updateTitle
        // reads back to find the current one.
        for (AppInfo.Page page : AppState.config.pages) {
            View item = getMenuItem();
            item.setTag(page);

            TextView pageTitle = (TextView) item.findViewById(R.id.page_title);

            // TYPE_1 pages with a non-empty headerUrl show that image in the row with an empty
            // title; every other page shows its title in the medium font.
            if (page.getPageType() == AppInfo.Page.PageType.TYPE_1) {
                if (page.headerUrl != null && !page.headerUrl.isEmpty()) {
                    ImageView icon = (ImageView) item.findViewById(R.id.app_icon);
                    icon.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(page.headerUrl).into(icon);
                    pageTitle.setText("");
                } else {
                    pageTitle.setText(page.title);
                    pageTitle.setTypeface(Fonts.medium);
                }
            } else {
                pageTitle.setText(page.title);
                pageTitle.setTypeface(Fonts.medium);
            }

            item.setOnClickListener(this);
            pageList.addView(item);
        }

        updateTitle();
    }

    @Override
    public final void updateTitle() {
        // Compares each row's page id with the activity's current page; the match gets white text
        // on the first theme colour, and all others get black text on white.
        for (int i = 0; i < pageList.getChildCount(); i++) {
            View page = pageList.getChildAt(i);
            TextView pageTitle = (TextView) page.findViewById(R.id.page_title);
            AppInfo.Page p = (AppInfo.Page) page.getTag();
            if (p.id.equals(activity.currentPage.id)) {
                pageTitle.setTextColor(Color.WHITE);
                // mutate gives this row its own drawable state, so recolouring one title does not
                // recolour others built from the same background resource.
                GradientDrawable drawable = (GradientDrawable) pageTitle.getBackground().mutate();
                drawable.setColor(AppState.config.design.colorset.colors.get(0).getColor());
                pageTitle.setBackground(drawable);
            } else {
                pageTitle.setTextColor(Color.BLACK);
                GradientDrawable drawable = (GradientDrawable) pageTitle.getBackground().mutate();
                drawable.setColor(Color.WHITE);
                pageTitle.setBackground(drawable);
            }
        }
        
    }

    @Override
    public View getMenuItem() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(getContext().LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.menu_item_6, null);
    }

    @Override
    public final void updateButtons() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
        setVisibility(GONE);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clip the menu to the (scaled) shape of the overlay circle
        Path path = overlayCircle.getPath();
        matrix.reset();
        // The scale is half the circle's own scale, about the circle's pivot on both axes; for
        // example, a circle scaled to 4 clips to its path scaled by 2.
        matrix.setScale(overlayCircle.getScaleX() / 2, overlayCircle.getScaleY() / 2, overlayCircle.getPivot(), overlayCircle.getPivot());
        path.transform(matrix);

        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }

    @Override
    public final void showMenu() {
        if (!expanded) {
            expanded = true;
            setVisibility(VISIBLE);
            // Animates a size from 0 to the screen height over 500 ms, speeding up as it goes;
            // expanded is set first, so a second call during the animation is ignored.
            ValueAnimator animator = ValueAnimator.ofInt(0, ApiClient.ScreenSize.height);
            animator.setDuration(500);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.addUpdateListener(ShowAnimationUpdateListener.create(this));
            animator.start();

            ((CurvedToolbarView) activity.toolbar).setMenuOpen(expanded);
        }
    }

    // Grows the overlay circle with the animated size and scales it up once it is large enough
    void onShowAnimationUpdate(ValueAnimator animator) {
        overlayCircle.getLayoutParams().height = (Integer) animator.getAnimatedValue();
        overlayCircle.getLayoutParams().width = (Integer) animator.getAnimatedValue();
        float scale = 4.0F / ApiClient.ScreenSize.height;
        // The factor is value * 4 / height and is applied only above 1. With height 2000, a value
        // of 400 gives 0.8 and leaves the scale as it was, 600 gives 1.2, and the final 2000 gives
        // 4.
        if ((Integer) animator.getAnimatedValue() * scale > 1.0F) {
            overlayCircle.setScaleX((Integer) animator.getAnimatedValue() * (4.0F / ApiClient.ScreenSize.height));
            overlayCircle.setScaleY((Integer) animator.getAnimatedValue() * (4.0F / ApiClient.ScreenSize.height));
        }
        overlayCircle.requestLayout();
        requestLayout();
    }

    @Override
    public final void hideMenu() {
        if (expanded) {
            expanded = false;
            ValueAnimator animator = ValueAnimator.ofInt(ApiClient.ScreenSize.height, 0);
            animator.setDuration(500);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.addUpdateListener(HideAnimationUpdateListener.create(this));
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {}

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The view is hidden only after the shrink finishes, so the circle stays
                    // visible while it shrinks. A menu opened again meanwhile stays visible.
                    if (!expanded) setVisibility(GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {}

                @Override
                public void onAnimationRepeat(Animator animation) {}
            });
            animator.start();

            ((CurvedToolbarView) activity.toolbar).setMenuOpen(expanded);
        }
    }

    // Shrinks the overlay circle with the animated size while the menu closes
    void onHideAnimationUpdate(ValueAnimator animator) {
        overlayCircle.getLayoutParams().height = (Integer) animator.getAnimatedValue();
        overlayCircle.getLayoutParams().width = (Integer) animator.getAnimatedValue();
        float scale = 4.0F / ApiClient.ScreenSize.height;
        // As in the show update, the scale changes only while value * 4 / height is above 1, so on
        // the way down the circle keeps the last scale set above 1 once the value falls to a
        // quarter of the height.
        if ((Integer) animator.getAnimatedValue() * scale > 1.0F) {
            overlayCircle.setScaleX((Integer) animator.getAnimatedValue() * (4.0F / ApiClient.ScreenSize.height));
            overlayCircle.setScaleY((Integer) animator.getAnimatedValue() * (4.0F / ApiClient.ScreenSize.height));
        }
        overlayCircle.requestLayout();
        requestLayout();
    }

}
