/*
 * Abstract fragment base that carries the post to display in a public field.
 */
package io.elvizo.core.views.themes.generic;

import android.support.v4.app.Fragment;

import io.elvizo.core.api.models.Post;

/**
 * Base for a fragment that shows one post as a card; the post is set before the fragment is added.
 */
public abstract class PostCardFragment extends Fragment {
    public Post post;
}
