package io.elvizo.core.views.themes.greenzebra;

import android.content.Context;
import android.widget.RelativeLayout;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.views.themes.generic.ContentFragment;
import io.elvizo.core.views.themes.generic.HeaderView;

public final class GreenzebraSliderHeaderView extends HeaderView.SliderHeaderView {

    public GreenzebraSliderHeaderView(final Context context, final boolean isSingleView, final Class<? extends ContentFragment> contentFragmentClassType) {
        super(context, isSingleView, contentFragmentClassType);

        int margin = AppUtils.dpToPx(context, 10);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) circleIndicator.getLayoutParams();
        // Passing 0 clears the bottom alignment from the base layout, so the indicator can move to
        // the top-right corner.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.setMargins(margin, margin, margin, margin);
        // Adapt to a page under the status bar

        if(getContext() instanceof MainActivity && ((MainActivity)getContext()).toolbar.drawsUnderStatusBar()) {
            // With the page under the status bar, its height is added to the 10dp top margin so the
            // indicator sits below the status bar.
            params.topMargin += ((MainActivity)getContext()).getStatusBarHeight();
        }

        circleIndicator.setLayoutParams(params);
    }
}
