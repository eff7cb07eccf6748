/*
 * Concrete DetailLayout that adds nothing beyond the post passed to the base.
 */
package io.elvizo.core.views.themes.generic.detail;

import android.content.Context;

import io.elvizo.core.api.models.Post;

public class PlainDetailView extends DetailLayout {
    public PlainDetailView(Context context, Post post) {
        super(context, post);
    }
}
