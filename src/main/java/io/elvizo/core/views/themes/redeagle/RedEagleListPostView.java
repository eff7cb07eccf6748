/*
 * Renders one row of a post list with a title, a date and a thumbnail that shifts vertically as
 * the list scrolls. The constructor inflates the row, binds its views and sizes the decorative
 * triangles from the screen height. bindViews fills the row for the current post, either starting
 * a Glide load or drawing a solid placeholder, and reports which it did. Once a loaded image is
 * laid out, a scroll listener is attached and onListScrollChanged recomputes the image matrix from
 * the row's distance to the top of the view tree.
 */
package io.elvizo.core.views.themes.redeagle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.elvizo.a2416.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.TriangleView;
import io.elvizo.core.views.themes.generic.PostItemView;

public class RedEagleListPostView extends PostItemView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.background_alternative)
    TextView bgText;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.blend_view)
    ViewGroup blend;
    @BindView(R.id.triangleBottom)
    TriangleView triangleViewBottom;
    @BindView(R.id.triangleTop)
    TriangleView triangleViewTop;

    /**
     * A single instance per row, so the layout callback can remove it before adding it again and
     * register it at most once on the observer.
     */
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = ListPostScrollListener.create(this);

    public RedEagleListPostView(Context context) {
        super(context);
        inflate(getContext(), R.layout.post_list_item_4, this);
        ButterKnife.bind(this);

        // Only hides the date here; bindViews sets the date visibility again for each post.
        if (AppState.config.settings.postsListDateHide) date.setVisibility(GONE);

        triangleViewBottom.setColor(Color.WHITE);
        triangleViewTop.setColor(Color.WHITE);

        // Each triangle is 3% of the screen height, e.g. a 2000 px screen gives 60 px.
        triangleViewTop.getLayoutParams().height = (int) (ApiClient.ScreenSize.height / 100f * 3f);
        triangleViewBottom.getLayoutParams().height = (int) (ApiClient.ScreenSize.height / 100f * 3f);

        title.setTypeface(Fonts.titleFont);
        date.setTypeface(Fonts.dateFont);
        bgText.setTypeface(Fonts.titleFont);

        //Set layout animation container view
        container = blend;
    }

    @Override
    public final boolean bindViews() {
        // Becomes true only in the thumbnail branch, where a Glide request was issued.
        boolean imageLoadingIssued = false;
        title.setText(post.title);
        date.setText(AppUtils.formatTime(getContext(), post.time));
        bgText.setText(AppUtils.formatDate(post.time, "dd. MMM"));

        //Rounded background for date
        GradientDrawable selectableBgDate = new GradientDrawable();
        // The date pill uses the second palette colour, while the placeholder uses the first.
        selectableBgDate.setColor(AppState.config.design.colorset.colors.get(1).getColor());
        // A radius far above any row height rounds both ends fully into a pill.
        selectableBgDate.setCornerRadius(1000);
        date.setBackground(selectableBgDate);

        //Set second triangle visibility, if neccessary
        if (position == 0 && ((MainActivity) getContext()).currentPage.getPageType() == AppInfo.Page.PageType.TYPE_2)
            triangleViewTop.setVisibility(INVISIBLE);
        else triangleViewTop.setVisibility(VISIBLE);

        //If thumbnail exists add it to container
        if (post.getThumbnail() != null) {
            // The listener returns false in both callbacks, so Glide still delivers the image into
            // background on its own.
            Glide.with(getContext()).load(post.getThumbnail().url).listener(new RequestListener<Drawable>() {
                @Override
                public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    //Attach the parallax scroll listener once the image view has been laid out
                    background.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public final void onGlobalLayout() {
                            // Removing itself first makes the listener run once per loaded image,
                            // then the matrix is set for the current position straight away.
                            background.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            background.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
                            background.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
                            onListScrollChanged();
                        }
                    });
                    return false;
                }

                @Override
                public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }
            }).into(background);
            // A thumbnail row is 33% of the screen height, e.g. 660 px on a 2000 px screen.
            background.getLayoutParams().height = (int) (ApiClient.ScreenSize.height / 100f * 33f);
            // Undoes the placeholder branch below for a row that showed one before.
            background.setScaleType(ImageView.ScaleType.MATRIX);
            bgText.setVisibility(GONE);
            date.setVisibility(AppState.config.settings.postsListDateHide ? GONE : VISIBLE);
            imageLoadingIssued = true;
        } else {
            //If thumbnail does not exists draw a placeholder
            Bitmap placeholder = Bitmap.createBitmap(AppUtils.dpToPx(getContext(), 55), AppUtils.dpToPx(getContext(), 55), Bitmap.Config.ARGB_8888);
            // The 55dp bitmap is filled with the first palette colour and center-cropped to fill
            // the shorter 18% row.
            placeholder.eraseColor(AppState.config.design.colorset.colors.get(0).getColor());
            background.setImageBitmap(placeholder);
            background.setScaleType(ImageView.ScaleType.CENTER_CROP);
            background.getLayoutParams().height = (int) (ApiClient.ScreenSize.height / 100f * 18f);
            // Placeholder rows show the text date instead of the pill date.
            bgText.setVisibility(VISIBLE);
            date.setVisibility(GONE);
        }

        return imageLoadingIssued;
    }

    /**
     * Shifts the thumbnail with the row's distance from the top of the screen.
     */
    final void onListScrollChanged() {
        try {
            // topOffset is the image view's distance from the top of the view tree, accumulated by
            // getTopOffset.
            float topOffset = getTopOffset(background);
            Matrix matrix = new Matrix();
            // Scales the drawable to 110% of the view width, e.g. a 1000 px view and a 500 px
            // image give 2.2.
            float scale = 1.1f * (background.getWidth() * 1.0f / background.getDrawable().getIntrinsicWidth());
            float maxTranslation;
            // The shift is capped at 50dp or at the part of the scaled image that overhangs the
            // view, whichever is smaller, e.g. 2.2 × 400 − 660 = 220 px against 150 px for 50dp at
            // density 3 gives 150.
            if (AppUtils.dpToPx(getContext(), 50) < background.getDrawable().getIntrinsicHeight() * scale - background.getHeight()) {
                maxTranslation = AppUtils.dpToPx(getContext(), 50);
            } else {
                maxTranslation = background.getDrawable().getIntrinsicHeight() * scale - background.getHeight();
            }
            // Grows linearly from 0 at the top to maxTranslation at one screen height, e.g. offset
            // 1000 on a 2000 px screen gives 75.
            float translation = topOffset / ApiClient.ScreenSize.height * maxTranslation;
            matrix.postScale(scale, scale);
            // Starts the image maxTranslation up and moves it down as the row descends: −150 at
            // the top, −75 half way.
            matrix.postTranslate(0f, -maxTranslation + translation);
            background.setImageMatrix(matrix);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final int getTopOffset(View view) {
        // Adds each ancestor's top until the parent is the root view, e.g. a view at 20 inside a
        // row at 300 gives 320.
        if (view.getParent() == view.getRootView())
            return view.getTop();
        else
            return view.getTop() + getTopOffset((View) view.getParent());
    }
}
