/*
 * Shows each child of an AppInfo.Content as a category-filter row in a RecyclerView, reusing the
 * list post views and holders that PostsAdapter uses. At bind time each child is wrapped in a new
 * Post.CategoryFilterPost, and every row reports the same view type. The item views send their
 * click and long-click events back to this adapter, which passes them on to the public listener
 * when one is set.
 */
package io.elvizo.core.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.views.themes.generic.PostItemView;
import io.elvizo.core.views.themes.generic.PostItemView.PostClickListener;

/**
 * Displays information in dynamic way
 */
public final class AppInfoContentAdapter extends RecyclerView.Adapter implements PostClickListener {
    public PostClickListener listener;
    AppInfo.Content content;
    private int contentId;

    public AppInfoContentAdapter(int contentId, AppInfo.Content content) {
        this.contentId = contentId;
        this.content = content;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PostItemView postView = ApiClient.viewFactory.createFilterListPostView();
        postView.setPostClickListener(this);
        return new PostsAdapter.PostViewHolder(postView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PostsAdapter.PostViewHolder viewHolder = (PostsAdapter.PostViewHolder) holder;
        // The wrapper Post is built again on every bind, so the Post a click reports belongs to
        // the most recent bind of that row.
        Post post = new Post.CategoryFilterPost(content.children.get(position));
        viewHolder.bindPost(post, position);
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one type, so RecyclerView can rebind any holder this adapter has created
        // to any position.
        return Post.ContentType.FILTER_CATEGORY.value;
    }

    @Override
    public int getItemCount() {
        return content.children.size();
    }

    @Override
    public void onPostClick(View view, Post post) {
        // When no listener is set, taps are dropped without any effect.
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
}
