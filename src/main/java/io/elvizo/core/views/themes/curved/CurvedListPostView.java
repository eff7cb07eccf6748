/*
 * Shows one post as a list row: the title, a relative time, and either the post's thumbnail or a
 * block in the first theme colour carrying a short day-month date. The constructor inflates the
 * row layout, binds its views, and applies the fonts and the date-hiding setting once. bindViews
 * then fills the views from the inherited post each time it is called, and its result reports
 * whether a thumbnail was loaded.
 */
package io.elvizo.core.views.themes.curved;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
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
import io.elvizo.core.views.themes.generic.PostItemView;

public class CurvedListPostView extends PostItemView {

    @BindView(R.id.date) TextView date;
    @BindView(R.id.background_alternative) TextView bgText;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.background) ImageView background;
    @BindView(R.id.blend_view) ViewGroup blend;

    public CurvedListPostView(Context context) {
        super(context);
        inflate(getContext(), R.layout.post_list_item_6, this);
        ButterKnife.bind(this);

        if (AppState.config.settings.postsListDateHide) {
            date.setVisibility(GONE);
        }

        title.setTypeface(Fonts.regular);
        date.setTypeface(Fonts.regular);
        bgText.setTypeface(Fonts.regular);
        // Assigned only after binding, since blend is null until ButterKnife.bind has run.
        container = blend;
    }

    @Override
    public final boolean bindViews() {
        title.setText(post.title);
        date.setText(AppUtils.formatTime(getContext(), post.time));
        bgText.setText(AppUtils.formatDate(post.time, "dd.MM."));

        // Resets extra spacing to 0 and the multiplier to 1, undoing any spacing set earlier.
        title.setLineSpacing(0, 1);

        boolean hasThumbnail = post.getThumbnail() != null;
        if (hasThumbnail) {
            Glide.with(getContext()).load(post.getThumbnail().url).into(background);
            bgText.setVisibility(GONE);

            // The filter is applied only when the postsDimRead setting is on and the id is in
            // readPostIds; otherwise it is cleared, so a filter from an earlier bind does not
            // remain.
            boolean read = AppState.config.settings.postsDimRead && AppState.readPostIds.containsKey(post.id);
            if (read) {
                background.setColorFilter(0xFF7F7F7F, PorterDuff.Mode.MULTIPLY);
            } else {
                background.clearColorFilter();
            }
        } else {
            // No thumbnail: fill with the primary colour and show the date text instead
            Bitmap bitmap = Bitmap.createBitmap(AppUtils.dpToPx(getContext(), 55), AppUtils.dpToPx(getContext(), 55),
                    Bitmap.Config.ARGB_8888);
            // The square is 55 dp a side, converted to pixels for this screen; get(0) throws if
            // the colour list is empty.
            bitmap.eraseColor(AppState.config.design.colorset.colors.get(0).getColor());
            background.setImageBitmap(bitmap);
            background.clearColorFilter();

            bgText.setVisibility(VISIBLE);
        }

        return hasThumbnail;
    }

}
