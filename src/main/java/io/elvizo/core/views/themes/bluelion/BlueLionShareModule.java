/*
 * Shows a share prompt under a post. The constructor inflates the layout, binds and styles its two
 * text views, and makes the whole view clickable. A click hands the constructor's context and post
 * to AppUtils.sharePost.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.elvizo.a2416.R;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.themes.generic.detail.PlainDetailView;

public class BlueLionShareModule extends PlainDetailView {

    @BindView(R.id.shareTitle) TextView shareTitle;
    @BindView(R.id.shareSubText) TextView shareSubText;

    public BlueLionShareModule(Context context, Post post) {
        super(context, post);
        inflate(context, R.layout.module_share, this);
        ButterKnife.bind(this);

        shareTitle.setTypeface(Fonts.bodyTypeface);
        shareSubText.setTypeface(Fonts.bodyTypeface);

        setOnClickListener(v -> AppUtils.sharePost(context, post));
    }
}
