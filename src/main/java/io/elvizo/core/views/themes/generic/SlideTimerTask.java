/*
 * Advances a SliderHeaderView one page per run and wraps from the last page back to the first. It
 * reads the position on the timer thread, but posts each pager change to the UI thread through the
 * view's context, which must be an Activity.
 */
package io.elvizo.core.views.themes.generic;

import android.app.Activity;
import android.view.View;

import java.util.TimerTask;

final class SlideTimerTask extends TimerTask {
    final HeaderView.SliderHeaderView sliderView;

    SlideTimerTask(HeaderView.SliderHeaderView sliderView) {
        this.sliderView = sliderView;
    }

    @Override
    public final void run() {
        if (this.sliderView.vp.getCurrentItem() + 1 < this.sliderView.adapter.getCount()) {
            ((Activity) this.sliderView.getContext()).runOnUiThread(() -> this.sliderView.vp.arrowScroll(View.FOCUS_RIGHT));
        } else {
            ((Activity) this.sliderView.getContext()).runOnUiThread(() -> this.sliderView.vp.setCurrentItem(0));
        }
    }
}
