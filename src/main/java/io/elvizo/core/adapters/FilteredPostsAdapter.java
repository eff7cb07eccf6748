/*
 * A PostsAdapter that starts from an empty FeedState and removes a post from its rows after
 * passing the long click on.
 */
package io.elvizo.core.adapters;

import android.view.View;

import io.elvizo.core.api.models.Post;

public final class FilteredPostsAdapter extends PostsAdapter {

    public FilteredPostsAdapter(int feedId) {
        super(feedId, false);
    }

    @Override
    public void onPostLongClick(View view, Post post) {
        super.onPostLongClick(view, post);

        // The index is read before removal so that notifyItemRemoved gets the post's old position;
        // a post that is not in the list changes nothing.
        if (posts.contains(post)) {
            int index = posts.indexOf(post);
            posts.remove(post);
            notifyItemRemoved(index);
        }
    }
}
