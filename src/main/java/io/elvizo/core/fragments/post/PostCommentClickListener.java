/*
 * Handles a tap on a comment in the post's comments list by selecting that comment in the
 * fragment's comment form.
 */
package io.elvizo.core.fragments.post;

import android.view.View;

import io.elvizo.core.adapters.CommentsAdapter;
import io.elvizo.core.api.models.Comment;

final class PostCommentClickListener implements CommentsAdapter.CommentClickListener {
    private final PostFragment fragment;

    /*package*/ PostCommentClickListener(PostFragment postFragment) {
        fragment = postFragment;
    }

    @Override
    public void onCommentClick(View v, Comment comment) {
        // The comment form is only attached for posts that allow commenting.
        fragment.commentForm.selectComment(comment);
    }

}
