/*
 * Handles a tap on one comment row by passing it, together with the comment bound to that row, to
 * the adapter's clickListener.
 */
package io.elvizo.core.adapters;

import android.view.View;

import io.elvizo.core.api.models.Comment;

final class CommentClickHandler implements View.OnClickListener {
    private final CommentsAdapter adapter;
    private final Comment comment;

    private CommentClickHandler(CommentsAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    public static View.OnClickListener create(CommentsAdapter adapter, Comment comment) {
        return new CommentClickHandler(adapter, comment);
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener is read when the tap happens rather than when the handler is
        // created, so a listener set after binding still receives taps.
        if (adapter.clickListener != null) {
            adapter.clickListener.onCommentClick(view, comment);
        }
    }
}
