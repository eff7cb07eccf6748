/*
 * Backs a RecyclerView of comments, creating each row as a CommentItemView from the view factory.
 * Pages come in through loadComments: a first page replaces the list, a later page is appended,
 * and a page that is null or empty only sets the empty flag. Each bound row gets a
 * CommentClickHandler that passes taps on to clickListener.
 */
package io.elvizo.core.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.Comment;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.views.themes.generic.CommentItemView;

import java.util.ArrayList;
import java.util.List;

public final class CommentsAdapter extends RecyclerView.Adapter {
    public List<Comment> comments = new ArrayList<>();
    public boolean empty = false;
    public CommentClickListener clickListener;
    private int pageIndex = 0;
    /**
     * This is a fresh FeedState, not one taken from AppState; loadComments only ever clears its
     * items.
     */
    private AppState.FeedState cache = new AppState.FeedState();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommentItemView view = ApiClient.viewFactory.createCommentItemView();

        return new CommentViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CommentViewHolder viewHolder = (CommentViewHolder) holder;
        final Comment comment = comments.get(position);

        viewHolder.commentView.setComment(comment);
        viewHolder.commentView.bind();

        // Bound holders are kept out of the recycled pool, so scrolling creates new comment views
        // instead of rebinding old ones.
        viewHolder.setIsRecyclable(false);

        // A new handler is attached on every bind so that it carries the comment at this position.
        viewHolder.commentView.setOnClickListener(CommentClickHandler.create(this, comment));
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }


    public void loadComments(Comment.CommentList list, boolean isMore) {
        // An empty page leaves the rows that are already shown as they are, even when it is a
        // first page.
        if (list.comments == null || list.comments.size() == 0) {
            this.empty = true;
            return;
        }

        if (isMore) {
            comments.addAll(list.comments);
            // For example, with 20 rows and a page of 10, the list grows to 30 and the insert is
            // reported at position 20 with a count of 10.
            notifyItemRangeInserted(comments.size() - list.comments.size(),
                    list.comments.size());
        } else {
            this.empty = false;
            comments.clear();
            cache.items.clear();

            // Comments are not written into cache.items; that list is only cleared.
            comments.addAll(list.comments);

            AppState.save();
            notifyDataSetChanged();
        }
    }

    public interface CommentClickListener {
        void onCommentClick(View view, Comment comment);
    }

    public static final class CommentViewHolder extends RecyclerView.ViewHolder {
        CommentItemView commentView;

        CommentViewHolder(CommentItemView view) {
            super(view);
            commentView = view;
        }
    }
}
