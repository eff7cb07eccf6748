package io.elvizo.core.views.themes.generic;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.f.d;

import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.helpers.Fonts;

public class FacebookListPostView extends PostItemView {
    @BindView
    public TextView interactionCount;
    @BindView
    public TextView interactionCountNoThumb;
    @BindView
    public TextView story;
    @BindView
    public TextView title;
    @BindView
    public TextView link;
    @BindView
    public TextView linkTitle;
    @BindView
    public TextView date;
    @BindView
    public RelativeLayout interactions;
    @BindView
    public RelativeLayout interactionsNoThumb;
    @BindView
    public RelativeLayout linkBox;

    @BindView
    public ImageView background;
    @BindView
    public ImageView typeIcon;
    @BindView
    public ImageView linkBoxIcon;

    @BindView
    public View noThumbSeperator;

    protected FacebookListPostView() {
        super(null);
    }

    @Override
    public final boolean isPostSelectable() {
        interactionCountNoThumb.setTypeface(Fonts.regular);
        interactionCountNoThumb.setText(String.valueOf(post.interactions));

        interactionCount.setTypeface(Fonts.regular);
        interactionCount.setText(String.valueOf(post.interactions));

        this.story.setTypeface(Fonts.regular);
        this.story.setText(post.description);
        // description must be non-null; an empty one collapses the story to zero height.
        if (post.description.isEmpty()) {
            story.getLayoutParams().height = 0;
        }
        // Shift the interactions badge up by half its height once it has been laid out
        interactions.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        // Removed first so the shift happens once; otherwise each later layout
                        // pass would move the badge up again.
                        FacebookListPostView.this.interactions.getViewTreeObserver().removeOnGlobalLayoutListener(
                                this);
                        // Integer halving: a 41 px badge moves up 20 px.
                        FacebookListPostView.this.interactions.setY(FacebookListPostView.this.interactions.getY() - FacebookListPostView.this.interactions.getMeasuredHeight() / 2);
                    }
                });

        try {
            final GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(5);
            // A malformed colour string is caught, and the badges then keep their previous
            // background. One drawable is shared by both badges.
            shape.setColor(Color.parseColor("#" + AppState.config.design.colorset.colors.get(0).color));
            interactions.setBackground(shape);
            interactionsNoThumb.setBackground(shape);
        } catch (Exception e) {
            e.printStackTrace();
        }

        title.setTypeface(Fonts.bold);
        title.setText(post.title);

        // Whitespace-only titles collapse too.
        if (title.getText().toString().trim().equalsIgnoreCase("")) {
            title.getLayoutParams().height = 0;
        }

        if (post.getThumbnail() != null) {
            // Scales the thumbnail to the screen width while keeping its aspect ratio, e.g.
            // 600x400 on a 1080 px screen gives 720.
            final int height = (int) (post.getThumbnail().height * (float) ApiClient.ScreenSize.width / post.getThumbnail().width);
            background.getLayoutParams().height = height;

            c_2.b(getContext()).a(post.getThumbnail().url).a(new d().b(ApiClient.ScreenSize.width, height)).a(background);
        } else {
            background.getLayoutParams().height = 0;
            // Clears any image left from a previous post.
            background.setImageResource(0);

            interactions.getLayoutParams().height = AppUtils.toPx(getContext(), 30);
            interactions.setVisibility(View.INVISIBLE);
            interactionsNoThumb.setVisibility(View.VISIBLE);
            noThumbSeperator.setVisibility(View.VISIBLE);
        }

        // 4% of the screen height, e.g. 76 px on a 1920 px screen; the link icon below uses 3% (57
        // px).
        typeIcon.getLayoutParams().height = (int) ((ApiClient.ScreenSize.height / 100f) * 4);

        if (post.getType() != Post.ItemType.LINK) {
            linkBox.getLayoutParams().height = 0;
        }
        linkBoxIcon.getLayoutParams().height = (int) ((ApiClient.ScreenSize.height / 100f) * 3);

        link.setText(post.link);
        link.setTypeface(Fonts.italic);
        linkTitle.setTypeface(Fonts.bold);
        linkTitle.setText(post.title);

        date.setVisibility(AppState.config.settings.postsListDateHide ? View.GONE : View.VISIBLE);
        date.setTypeface(Fonts.regular);
        date.setText(AppUtils.formatTime(getContext(), post.time));

        return true;
    }
}
