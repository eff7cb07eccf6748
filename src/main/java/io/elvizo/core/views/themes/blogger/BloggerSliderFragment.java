/*
 * Slider header fragment for the blogger theme that shows one post over its thumbnail.
 * onCreateView inflates and binds the layout and applies the display settings and fonts.
 * onViewCreated then fills in title, dates, count and image from the inherited post field, which
 * must be set by then. onSlideOffset fades the overlay, title and date block as the slider moves.
 */
package io.elvizo.core.views.themes.blogger;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.a2416.R;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.themes.generic.ContentFragment;

public class BloggerSliderFragment extends ContentFragment {
    @BindView(R.id.title) TextView title;
    @BindView(R.id.comments) TextView comments;
    @BindView(R.id.date1) TextView dateTime;
    @BindView(R.id.date2) TextView dateDate;
    @BindView(R.id.container_time_date) ViewGroup timeDateContainer;
    @BindView(R.id.background) ImageView background;
    @BindView(R.id.overlay) View overlay;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.post_slider_3, container, false);
        ButterKnife.bind(this, view);

        shouldReload = true;

        if (AppState.config.settings.postsListDateHide) {
            dateDate.setVisibility(View.GONE);
            dateTime.setVisibility(View.GONE);
        }

        if (AppState.config.settings.postsListDateHide && AppState.config.settings.postsCommentcountHide) timeDateContainer.setVisibility(View.GONE);

        title.setTypeface(Fonts.titleFont);
        dateDate.setTypeface(Fonts.dateFont);
        dateTime.setTypeface(Fonts.dateFont);
        comments.setTypeface(Fonts.smallFont);

        // getDimension already returns pixels, so the size is passed in pixel units to avoid
        // scaling it a second time.
        if (isFullscreen()) title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S22));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        title.setText(post.title);
        dateDate.setText(AppUtils.formatDate(post.time, "dd. MMM."));
        dateTime.setText(AppUtils.formatDate(post.time, "HH:mm") + " " + getResources().getString(R.string.time));

        // With the count shown, the setting picks views over comments. A post with 12 comments and
        // 300 views shows 300 when postsListViewsShow is set, else 12.
        if (!AppState.config.settings.postsCommentcountHide) {
            String text;

            if (AppState.config.settings.postsListViewsShow) text = String.valueOf(post.viewCount);
            else text = String.valueOf(post.commentCount);

            comments.setText(text);
        }

        GradientDrawable bg = (GradientDrawable)comments.getBackground().mutate();
        bg.setColor(AppState.config.design.colorset.colors.get(0).getColor());
        comments.setBackground(bg);

        // Without a thumbnail, the background keeps whatever the layout gives it.
        if (post.getThumbnail() != null) {
            Glide.with(getActivity())
                    .load(post.getThumbnail().url)
                    .into(background);
        }
    }

    @Override
    public final void onSlideOffset(float offset) {
        // At offset 0.5 the overlay gets alpha 0.45 and the title and dates get 0.5. At offset 1
        // they get 0.9 and 1, so the overlay stays slightly see-through.
        overlay.setAlpha(.9f * offset);
        title.setAlpha(offset);
        timeDateContainer.setAlpha(offset);
    }


}
