/*
 * Turns a click on any view into a call to the owning PostListFragment's loadPosts, so each
 * listener keeps exactly one fragment reference.
 */
package io.elvizo.core.fragments;

import android.view.View;

final class PostListClickListener implements View.OnClickListener {

    private final PostListFragment fragment;

    private PostListClickListener(PostListFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PostListFragment fragment) {
        return new PostListClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        fragment.loadPosts();
    }
}
