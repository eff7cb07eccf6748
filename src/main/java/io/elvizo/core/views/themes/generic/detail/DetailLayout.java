/*
 * Base for post-detail sections. It stores the post they show and a finished flag, which
 * subclasses check before applying late responses.
 */
package io.elvizo.core.views.themes.generic.detail;

import android.content.Context;
import android.widget.RelativeLayout;

import io.elvizo.core.api.models.Post;

public class DetailLayout extends RelativeLayout {
    protected Post post;
    protected boolean finished = false;

    public DetailLayout(Context context, Post post) {
        super(context);
        this.post = post;
    }

    public final void markFinished() {
        finished = true;
    }
}
