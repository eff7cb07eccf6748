/*
 * Comment row and comment header for the BlueLion theme. The row's constructor inflates, binds and
 * styles what is the same for every comment, using the first color of the configured color set for
 * name, highlight and badge. bind then applies the current comment: reply depth as indent and
 * arrow, the plus badge, the texts and a circular avatar. The nested header view shows the comment
 * count on a background of that same color.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.elvizo.a2416.R;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.SimpleCircle;
import io.elvizo.core.views.themes.generic.CommentItemView;

public class BlueLionCommentView extends CommentItemView {
    @BindView(R.id.mainLayout) RelativeLayout container;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.date) TextView date;
    @BindView(R.id.content) TextView content;
    @BindView(R.id.plusLabel) TextView plusLabel;
    @BindView(R.id.user_image) ImageView userImage;
    @BindView(R.id.filterView) ImageView depthArrow;
    @BindView(R.id.plusHighlighter) SimpleCircle plusHighlighter;

    public BlueLionCommentView(Context context) {
        super(context);

        inflate(context, R.layout.module_comment_item, this);
        ButterKnife.bind(this);

        plusLabel.setTypeface(Fonts.headerFont);

        name.setTypeface(Fonts.bodyFont);
        date.setTypeface(Fonts.bodyFont);
        content.setTypeface(Fonts.bodyFont);

        name.setTextColor(AppState.config.design.colorset.colors.get(0).getColor());

        plusHighlighter.setBackgroundColor(AppState.config.design.colorset.colors.get(0).getColor());

        // mutate keeps the recoloring of the badge background from reaching other views that share
        // the drawable.
        GradientDrawable gd = (GradientDrawable) plusLabel.getBackground().mutate();
        gd.setColor(AppState.config.design.colorset.colors.get(0).getColor());
        plusLabel.setBackground(gd);
    }

    @Override
    public final boolean bind() {
        // A top-level comment at depth 0 gets no arrow; any reply depth shows it.
        if (comment.depth > 0) depthArrow.setVisibility(VISIBLE);
        else depthArrow.setVisibility(GONE);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)container.getLayoutParams();
        // The indent is a twelfth of the screen height per depth level, divided before
        // multiplying. On a 1920 px tall screen, depth 2 gives 160 × 2 = 320 px, and depth 0 gives
        // no margin.
        params.setMargins((ApiClient.ScreenSize.height / 12) * comment.depth, 0, 0, 0);
        container.setLayoutParams(params);
        // The highlight circle and the plus label are shown or hidden together from the isPlus
        // flag.
        plusHighlighter.setVisibility(comment.isPlus ? VISIBLE : GONE);
        plusLabel.setVisibility(comment.isPlus ? VISIBLE : GONE);

        name.setText(comment.name);
        date.setText(AppUtils.formatTime(getContext(), comment.time));
        content.setText(comment.content);
        // centerCrop then circleCrop fills the square view and cuts the avatar to a circle.
        Glide.with(getContext())
                .load(comment.getAvatar())
                .apply(new RequestOptions().centerCrop().circleCrop())
                .into(userImage);

        return false;
    }

    public static class BlueLionCommentHeaderView extends CommentHeaderView {
        @BindView(R.id.count) TextView count;
        @BindView(R.id.label) TextView label;

        public BlueLionCommentHeaderView(Context context) {
            super(context);

            inflate(context, R.layout.module_comment_header, this);
            ButterKnife.bind(this);

            setBackgroundColor(AppState.config.design.colorset.colors.get(0).getColor());

            count.setTextColor(AppState.config.design.colorset.colors.get(0).getColor());
            count.setTypeface(Fonts.smallFont);

            label.setTypeface(Fonts.smallFont);
        }

        @Override
        public void setCount(int commentCount) {
            count.setText(String.valueOf(commentCount));
        }
    }
}
