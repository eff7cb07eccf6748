/*
 * Abstract bases for comment lists: a row that a subclass fills from the stored comment when bind
 * is called, and a header that a subclass fills from setCount.
 */
package io.elvizo.core.views.themes.generic;

import android.content.Context;
import android.widget.RelativeLayout;

import io.elvizo.core.api.models.Comment;

/**
 * Base for one comment row. setComment only stores the comment, and subclasses show it in bind.
 */
public abstract class CommentItemView extends RelativeLayout {
    protected Comment comment;

    public CommentItemView(Context context) {
        super(context);
    }

    /**
     * Nothing is redrawn here; the caller must call bind afterwards, or the new comment never
     * reaches the screen.
     */
    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public abstract boolean bind();

    /**
     * Header above the comment list that shows the comment count.
     */
    public static abstract class CommentHeaderView extends RelativeLayout {
        public CommentHeaderView(Context context) {
            super(context);
        }

        /**
         * Each subclass decides how the number is shown.
         */
        public abstract void setCount(int count);
    }
}
