/*
 * A feed-style post row with an interaction-count badge, description, title, a thumbnail scaled to
 * screen width, a link box for link posts and a date. bindViews fills every field from the current
 * post and collapses empty parts to zero height rather than hiding them. It switches between two
 * badge layouts depending on whether a thumbnail exists, and it always returns true. The
 * constructor only calls super, so the bound fields must be set before bindViews runs.
 */
package io.elvizo.core.views.themes.generic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.elvizo.a2416.R;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.helpers.Fonts;

public class FacebookListPostView extends PostItemView {
    @BindView(R.id.interactionCount)
    public TextView interactionCount;
    @BindView(R.id.interactionCountNoThumb)
    public TextView interactionCountNoThumb;
    @BindView(R.id.story)
    public TextView story;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.hostname)
    public TextView link;
    @BindView(R.id.linkTitle)
    public TextView linkTitle;
    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.interactions)
    public RelativeLayout interactions;
    @BindView(R.id.interactionsNoThumb)
    public RelativeLayout interactionsNoThumb;
    @BindView(R.id.linkBox)
    public RelativeLayout linkBox;

    @BindView(R.id.background)
    public ImageView background;
    @BindView(R.id.typeIcon)
    public ImageView typeIcon;
    @BindView(R.id.linkBoxIcon)
    public ImageView linkBoxIcon;

    @BindView(R.id.noThumbSeperator)
    public View noThumbSeperator;

    protected FacebookListPostView(Context context) {
        super(context);
    }

    @Override
    public final boolean bindViews() {
        interactionCountNoThumb.setTypeface(Fonts.regular);
        // Both badges get the same count; the thumbnail check below decides which one is visible.
        interactionCountNoThumb.setText(String.valueOf(post.interactions));

        interactionCount.setTypeface(Fonts.regular);
        interactionCount.setText(String.valueOf(post.interactions));

        this.story.setTypeface(Fonts.regular);
        this.story.setText(post.description);
        // post.description must not be null. An empty one collapses to zero height, and the else
        // branch restores wrap_content for a later bind with text.
        if (post.description.isEmpty()) {
            story.getLayoutParams().height = 0;
        } else {
            story.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        }
        // Shift the interactions badge up by half its height once it has been laid out
        interactions.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        FacebookListPostView.this.interactions.getViewTreeObserver().removeOnGlobalLayoutListener(
                                this);
                        // Integer halving of the measured height, e.g. a 61 px badge moves up 30
                        // px; the listener removes itself first, so this shift happens on the
                        // first layout after registration only.
                        FacebookListPostView.this.interactions.setY(FacebookListPostView.this.interactions.getY() - FacebookListPostView.this.interactions.getMeasuredHeight() / 2);
                    }
                });

        // parseColor throws on a malformed colour string; the exception is caught and printed, and
        // the badges keep whatever background they had.
        try {
            final GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(5);
            shape.setColor(Color.parseColor("#" + AppState.config.design.colorset.colors.get(0).color));
            // The same drawable object is given to both badges.
            interactions.setBackground(shape);
            interactionsNoThumb.setBackground(shape);
        } catch (Exception e) {
            e.printStackTrace();
        }

        title.setTypeface(Fonts.bold);
        title.setText(post.title);

        // A title that is blank after trimming collapses to zero height.
        if (title.getText().toString().trim().equalsIgnoreCase("")) {
            title.getLayoutParams().height = 0;
        } else {
            title.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        }

        if (post.getThumbnail() != null) {
            // Keeps the thumbnail's aspect ratio at full screen width: a 600x400 image on a 1080
            // px screen gives 400 * 1080 / 600 = 720 px. A zero width gives a float infinity,
            // which the int cast turns into Integer.MAX_VALUE.
            final int height = (int) (post.getThumbnail().height * (float) ApiClient.ScreenSize.width / post.getThumbnail().width);
            background.getLayoutParams().height = height;

            // Glide is asked for exactly the computed box, so the decoded image matches the
            // laid-out size.
            Glide.with(getContext()).load(post.getThumbnail().url).apply(new RequestOptions().override(ApiClient.ScreenSize.width, height)).into(background);

            // Undoes the no-thumbnail layout below for a row that showed one before.
            interactions.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            interactions.setVisibility(View.VISIBLE);
            interactionsNoThumb.setVisibility(View.GONE);
            noThumbSeperator.setVisibility(View.GONE);
        } else {
            // Without a thumbnail the image collapses and its drawable is cleared. The top badge
            // keeps a fixed 30 dp of space but is invisible, and the no-thumb badge and separator
            // show instead.
            background.getLayoutParams().height = 0;
            background.setImageResource(0);

            interactions.getLayoutParams().height = AppUtils.dpToPx(getContext(), 30);
            interactions.setVisibility(View.INVISIBLE);
            interactionsNoThumb.setVisibility(View.VISIBLE);
            noThumbSeperator.setVisibility(View.VISIBLE);
        }

        // The type icon is 4% of screen height, e.g. 80 px on a 2000 px screen.
        typeIcon.getLayoutParams().height = (int) ((ApiClient.ScreenSize.height / 100f) * 4);

        // Only LINK posts keep the link box; all other types collapse it to zero height.
        if (post.getType() != Post.ItemType.LINK) {
            linkBox.getLayoutParams().height = 0;
        } else {
            linkBox.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        }
        // The link box icon is 3% of screen height, e.g. 60 px on a 2000 px screen.
        linkBoxIcon.getLayoutParams().height = (int) ((ApiClient.ScreenSize.height / 100f) * 3);

        // Link text and link title are set even while the box is collapsed.
        link.setText(post.link);
        link.setTypeface(Fonts.italic);
        linkTitle.setTypeface(Fonts.bold);
        linkTitle.setText(post.title);

        // Visibility is set on every bind here, whereas ThunnydListPostView sets it once in its
        // constructor.
        date.setVisibility(AppState.config.settings.postsListDateHide ? View.GONE : View.VISIBLE);
        date.setTypeface(Fonts.regular);
        date.setText(AppUtils.formatTime(getContext(), post.time));

        return true;
    }
}
