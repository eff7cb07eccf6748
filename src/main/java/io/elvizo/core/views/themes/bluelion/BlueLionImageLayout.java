/*
 * A relative layout holding one zoomable PhotoView that fills it; Glide loads the given URL into
 * that view as soon as the layout is built.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

public final class BlueLionImageLayout extends RelativeLayout {
    public String imageUrl;

    public BlueLionImageLayout(Context context, String imageUrl) {
        super(context);
        this.imageUrl = imageUrl;
        final uk.co.senab.photoview.PhotoView image = new uk.co.senab.photoview.PhotoView(context);
        this.addView(image);
        // addView gives the child default layout params, so they can be read and resized only
        // after it is added.
        image.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        image.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        // load image
        Glide.with(getContext()).load(this.imageUrl).into(image);
    }
}
