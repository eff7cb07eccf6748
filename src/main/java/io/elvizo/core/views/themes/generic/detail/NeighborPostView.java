package io.elvizo.core.views.themes.generic.detail;

import android.content.Context;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppState;

import java.util.Collections;
import java.util.List;

/**
 * Finds the posts on either side of this one in the current page's list. The context must be a
 * MainActivity, or the cast fails.
 */
public abstract class NeighborPostView extends DetailLayout {
    public final Post previousPost;
    public final Post nextPost;

    public NeighborPostView(Context context, Post post) {
        super(context, post);

        posts = AppState.getFeedState(((MainActivity) context).currentPage.id).items;
        index = posts.indexOf(post);

        // null at either end. For example, with 5 posts and index 4, previous is posts[3] and next
        // is null. A post not in the list (index -1) has neither.
        previousPost = index > 0 ? posts.get(index - 1) : null;
        nextPost = index >= 0 && posts.size() != index + 1 ? posts.get(index + 1) : null;
    }

    protected final int index;

    /**
     * This empty default is replaced in the constructor by the page's list.
     */
    protected List<Post> posts = Collections.emptyList();

    protected final boolean hasNext() {
        return nextPost != null;
    }

    protected final boolean hasPrevious() {
        return previousPost != null;
    }
}
