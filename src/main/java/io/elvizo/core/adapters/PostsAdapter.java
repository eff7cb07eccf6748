/*
 * Feeds a RecyclerView with posts, creating every row as a list post view and using each post's
 * contentType as its view type. The adapter starts from the feed's FeedState in AppState or from a
 * fresh one, and seeds its rows from that state's items. loadPosts either replaces or appends rows
 * and copies them into the same state, saving AppState on a replace. Clicks from the item views
 * are passed on to listener, and subclasses can override the long-click step.
 */
package io.elvizo.core.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.views.themes.generic.PostItemView;
import io.elvizo.core.views.themes.generic.PostItemView.PostClickListener;

import java.util.ArrayList;
import java.util.List;

public class PostsAdapter extends RecyclerView.Adapter implements PostClickListener {
    public PostClickListener listener;
    public boolean empty = false;
    public List<Post> posts = new ArrayList<>();
    private int feedId;
    /**
     * Every post loaded through loadPosts is also added to this state's items.
     */
    private AppState.FeedState cache;

    public PostsAdapter(int feedId, boolean fromCache) {
        this.feedId = feedId;
        if (fromCache) {
            cache = AppState.getFeedState(feedId);
        } else {
            cache = new AppState.FeedState();
        }
        // Starting from cached items lets the first layout show stored posts before any page has
        // loaded.
        posts.addAll(cache.items);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored here; every type gets the same kind of view, and bindPost fills it
        // in.
        PostItemView view = ApiClient.viewFactory.createListPostView();
        view.setPostClickListener(this);

        return new PostViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PostViewHolder viewHolder = (PostViewHolder) holder;
        viewHolder.bindPost(posts.get(position), position);
    }

    @Override
    public final int getItemViewType(int position) {
        Post item = posts.get(position);
        return item.contentType;
    }

    @Override
    public final int getItemCount() {
        return posts.size();
    }

    @Override
    public final void onPostClick(View view, Post post) {
        if (listener != null) {
            listener.onPostClick(view, post);
        }
    }

    @Override
    public void onPostLongClick(View view, Post post) {
        if (listener != null) {
            listener.onPostLongClick(view, post);
        }
    }

    public final void loadPosts(Post.PostList list, boolean isMore) {
        // Empty is set only when neither posts nor slider has any entries; a page that has slider
        // entries but null posts matches neither branch below and changes nothing.
        if ((list.posts == null || list.posts.size() == 0)
                && (list.slider == null || list.slider.size() == 0)) {
            this.empty = true;
            return;
        }

        // Appending updates the cache in memory but does not call AppState.save.
        if (isMore && list.posts != null) {
            posts.addAll(list.posts);
            // For example, with 20 posts and a page of 10, the insert is reported at position 20
            // with a count of 10.
            notifyItemRangeInserted(posts.size() - list.posts.size(), list.posts.size());
            cache.items.addAll(list.posts);
        } else if (list.posts != null) {
            this.empty = false;
            posts.clear();
            cache.items.clear();
            posts.addAll(list.posts);
            cache.items.addAll(list.posts);

            // The slider is replaced on every first page, while totalItems keeps its previous
            // value when the page leaves it null.
            cache.slider.clear();
            if (list.slider != null) {
                cache.slider.addAll(list.slider);
            }
            if (list.totalItems != null) {
                cache.totalItems = list.totalItems;
            }

            // The state is saved before the refresh, while it still holds exactly this page.
            AppState.save();
            notifyDataSetChanged();
        }
    }

    public static final class PostViewHolder extends RecyclerView.ViewHolder {
        PostItemView postView;

        PostViewHolder(PostItemView view) {
            super(view);
            postView = view;
        }

        public final void bindPost(Post post, int position) {
            postView.bind(post, position);

            // A view that returns false pins its holder. Nothing here makes it recyclable again.
            if (!postView.bindViews()) {
                setIsRecyclable(false);
            }
        }
    }
}
