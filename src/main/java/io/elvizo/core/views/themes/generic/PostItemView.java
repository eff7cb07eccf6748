/*
 * Abstract list row for one post, which registers itself for its own clicks and long clicks. bind
 * stores the post and position that both handlers use. A click is passed to the PostClickListener.
 * A long click toggles the post in the read-later list, saves app state and tells the listener,
 * first showing an indicator when a container is set.
 */
package io.elvizo.core.views.themes.generic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.views.themes.ReadLaterIndicator;

public abstract class PostItemView extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener {
    protected Post post;
    protected int position;
    protected ViewGroup container;
    /**
     * Only stores the values; showing them is left to bindViews.
     */
    public final void bind(Post post, int position) {
        this.post = post;
        this.position = position;
    }

    public PostItemView(Context context) {
        super(context);
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (postClickListener != null) {
            postClickListener.onPostClick(view, post);
        }
    }

    @Override
    public boolean onLongClick(final View view) {
        final ReadLaterIndicator indicator = ApiClient.viewFactory.createReadLaterIndicator();
        // The toggle uses the collection's contains and remove, so it follows how Post equality is
        // defined.
        if (AppState.getReadLaterPosts().posts.contains(post)) {
            AppState.getReadLaterPosts().posts.remove(post);
            indicator.setStatus(ReadLaterIndicator.IndicatorStatus.REMOVE);
        } else {
            AppState.getReadLaterPosts().posts.add(post);
            indicator.setStatus(ReadLaterIndicator.IndicatorStatus.ADD);
        }

        // State is saved on both branches before any listener call.
        AppState.save();

        // With no container the indicator is created but not shown, and the listener is called at
        // once. Otherwise the listener is called from the runnable given to animateIn, after the
        // indicator is removed.
        if (container == null) {
            if (postClickListener != null) {
                postClickListener.onPostLongClick(view, post);
            }
        } else {
            container.addView(indicator);
            indicator.animateIn(new Runnable() {
                @Override
                public void run() {
                    container.removeView(indicator);
                    if (postClickListener != null) {
                        postClickListener.onPostLongClick(view, post);
                    }
                }
            });
        }

        // Returning true consumes the long press.
        return true;
    }

    public interface PostClickListener {
        void onPostClick(View view, Post post);
        void onPostLongClick(View view, Post post);
    }

    PostClickListener postClickListener;

    public void setPostClickListener(PostClickListener postClickListener) {
        this.postClickListener = postClickListener;
    }

    public abstract boolean bindViews();
}
