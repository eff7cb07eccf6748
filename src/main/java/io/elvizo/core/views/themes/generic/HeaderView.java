/*
 * Provides list headers built on PostItemView, chiefly a slider that pages through posts or
 * content items. SliderHeaderView inflates its layout, binds the pager and indicator, and gives
 * the pager a state adapter that builds one fragment of the configured class per item. setData
 * replaces the item list and bindViews makes the adapter rebuild every page. A Timer drives
 * auto-sliding through SlideTimerTask, restarted on attach and cancelled on detach, while
 * onSizeChanged fades the current slide and the indicator as the header's height changes.
 */
package io.elvizo.core.views.themes.generic;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.elvizo.a2416.R;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppState;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

/**
 * Base for list headers; subclasses take their data through setData and rebind it in
 * bindViews.
 */
public abstract class HeaderView extends PostItemView {

    /**
     * Starts at the default margin; onSizeChanged measures the header's growth from this height.
     */
    protected int headerHeight = ApiClient.viewFactory.getDefaultMargin();

    /**
     * Set as the arguments of each fragment that createFragment makes, as the same Bundle object.
     */
    protected Bundle args;

    public HeaderView(Context ctx) {
        super(ctx);
    }

    public void setArgs(Bundle args) {
        this.args = args;
    }

    public void setHeaderHeight(int newHeight) {
        this.headerHeight = newHeight;
    }

    public abstract void setData(List<?> data);

    @Override
    public abstract boolean bindViews();

    static public class SliderHeaderView extends HeaderView {
        /**
         * ctx must be a FragmentActivity; the cast below throws otherwise.
         */
        public SliderHeaderView(Context ctx, boolean fullscreen, Class<? extends ContentFragment> fragment) {
            super(ctx);

            this.fullscreen = fullscreen;
            this.fragmentClass = fragment;

            View.inflate(getContext(), R.layout.fragment_post_list_header, this);
            ButterKnife.bind(this);

            this.adapter = new SliderPagerAdapter(((FragmentActivity) ctx).getSupportFragmentManager());
            this.vp.setAdapter(this.adapter);

            // The indicator follows page swipes through setViewPager and count changes through the
            // registered observer, so its dots update when setData changes the list.
            this.circleIndicator.setViewPager(this.vp);
            this.adapter.registerDataSetObserver(this.circleIndicator.getDataSetObserver());

            // Starts sliding at once from the app setting; onAttachedToWindow cancels and restarts
            // it.
            setAutoSlide(AppState.config.settings.pagesSliderAutoSlide);
        }

        public void setAutoSlide(boolean enabled) {
            // The current timer is cancelled before being replaced, so repeated calls leave at
            // most one running; a cancelled Timer cannot be reused, hence the new one.
            this.timer.cancel();

            if (enabled) {
                this.timer = new Timer();
                // A task runs on one timer only, so each timer gets a fresh one.
                this.slideTask = new SlideTimerTask(this);
                // First slide after 4.5 s, then every 4.5 s at a fixed rate, run on the timer's
                // own thread.
                this.timer.scheduleAtFixedRate(slideTask, 4500, 4500);
            }
        }

        /**
         * The timer holds this view while it runs: it stops when the header leaves the window and
         * starts again when it comes back.
         */
        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            setAutoSlide(AppState.config.settings.pagesSliderAutoSlide);
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // Only cancels; the field keeps the dead timer until setAutoSlide replaces it.
            this.timer.cancel();
        }

        @Override
        public void setData(List<?> data) {
            // The list is kept by reference, so the adapter reads whatever it holds later.
            this.items = data;
            bindViews();
        }

        @Override
        public final boolean bindViews() {
            // Together with getItemPosition returning POSITION_NONE, this drops and rebuilds every
            // page.
            this.adapter.notifyDataSetChanged();

            // The indicator hides only for exactly one item; with zero items it stays visible.
            if (this.adapter.getCount() == 1) {
                this.circleIndicator.setVisibility(GONE);
            } else {
                this.circleIndicator.setVisibility(View.VISIBLE);
            }

            return false;
        }

        /**
         * Builds the fragment through the class's no-argument constructor. A Post fills post, an
         * AppInfo.Content fills content, and other data leaves both unset. If instantiation fails,
         * the exception is dropped and null is returned.
         */
        public final Fragment createFragment(Object data) {
            ContentFragment f = null;
            try {
                f = this.fragmentClass.newInstance();
                f.setArguments(args);

                if (data instanceof Post) {
                    f.post = (Post) data;
                } else if (data instanceof AppInfo.Content) {
                    f.content = (AppInfo.Content) data;
                }
            } catch (InstantiationException | IllegalAccessException ignored) {
            }

            return f;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);

            // Fade the current slide and the indicator as the header shrinks
            if (!fullscreen) {
                // steps is an eighth of the screen height, and offset falls by 1 per step of
                // growth above headerHeight. For example, on a 1600 px screen with headerHeight
                // 40, h = 240 gives 1 - 200 / 200 = 0.
                final float steps = ApiClient.ScreenSize.height / 8 * 1.0f;
                float offset = 1.0f - (h - headerHeight) / steps;
                // With no pages there is nothing to fade; otherwise the current page's fragment
                // comes from the adapter's live pages and must be a ContentFragment.
                if (this.adapter.getCount() != 0) {
                    ((ContentFragment) this.adapter.fragments.get(this.vp.getCurrentItem())).onSlideOffset(offset);
                }
                this.circleIndicator.setAlpha(offset);
            }
        }

        /**
         * When true, pages get the fullscreen mode and onSizeChanged skips fading.
         */
        boolean fullscreen = false;
        @BindView(R.id.slider_pager)
        public ViewPager vp;
        @BindView(R.id.indicator)
        public CircleIndicator circleIndicator;

        /**
         * Starts empty, so the pager shows no pages before setData.
         */
        List<?> items = new ArrayList<>();

        /**
         * These initialisers run before the constructor body, so its setAutoSlide call always has
         * a timer to cancel.
         */
        Timer timer = new Timer();
        TimerTask slideTask = new SlideTimerTask(this);
        SliderPagerAdapter adapter;
        Class<? extends ContentFragment> fragmentClass;

        public final class SliderPagerAdapter extends FragmentStatePagerAdapter {
            /**
             * Holds the pages currently instantiated, keyed by position: instantiateItem adds
             * them, destroyItem removes them and onSizeChanged reads them.
             */
            SparseArray<Fragment> fragments = new SparseArray<>();

            SliderPagerAdapter(FragmentManager fm) {
                super(fm);
            }

            @Override
            public final Object instantiateItem(ViewGroup container, int position) {
                final Fragment f = (Fragment) super.instantiateItem(container, position);
                // Adds the mode argument only when getView() returns null, reusing any existing
                // arguments so their keys survive.
                if (f.getView() == null) {
                    Bundle args;
                    if (f.getArguments() == null) {
                        args = new Bundle();
                    } else {
                        args = f.getArguments();
                    }
                    args.putString("mode", fullscreen ? "fullscreen" : "normal");
                    f.setArguments(args);
                }

                this.fragments.put(position, f);
                return f;
            }

            @Override
            public final Fragment getItem(int i) {
                // Called by the superclass when it needs a new fragment for position i; it builds
                // one from the item at that index.
                return createFragment(items.get(i));
            }

            @Override
            public final void destroyItem(ViewGroup container, int position, Object object) {
                this.fragments.remove(position);
                super.destroyItem(container, position, object);
            }

            /**
             * New data replaces every page, so pages already shown are made again from it.
             */
            @Override
            public final int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public final Parcelable saveState() {
                // Saves no page state, so pages are built again from items rather than restored.
                return null;
            }

            @Override
            public final int getCount() {
                // setData can pass null, which gives zero pages instead of a NullPointerException.
                return items != null ? items.size() : 0;
            }
        }
    }
}
