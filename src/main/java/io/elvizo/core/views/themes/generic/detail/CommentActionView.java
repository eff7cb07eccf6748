/*
 * Abstract comment bar for a post detail. It sends comment text, tracks a selected comment and a
 * visible flag, and calls subclass hooks when these change. Comments go through Disqus with the
 * user's token when Disqus is enabled and logged in, and otherwise with the stored username and
 * email. Either way, success shows a toast and calls onCommentSent, while failure only shows a
 * toast.
 */
package io.elvizo.core.views.themes.generic.detail;

import android.content.Context;
import android.widget.Toast;

import io.elvizo.a2416.R;
import io.elvizo.core.api.ApiCallback;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.ApiSession;
import io.elvizo.core.api.models.ApiResponse;
import io.elvizo.core.api.models.Comment;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;

public abstract class CommentActionView extends DetailLayout {

    public CommentActionView(Context context, Post post) {
        super(context, post);
    }

    protected abstract void onShow();

    /**
     * commentSelected and selectedComment are changed together by selectComment and
     * clearSelection.
     */
    protected boolean commentSelected = false;

    protected Comment selectedComment;

    private boolean visible = false;

    public final void sendComment(String text) {
        // The keyboard is hidden before the request, so it closes whether or not the send
        // succeeds.
        AppUtils.hideKeyboard(this);
        // Both conditions must hold. With Disqus enabled but no Disqus login, the username and
        // email path is used.
        if (AppState.config.isDisqusEnabled() && ApiSession.isDisqusLoggedIn()) {
            ApiClient.communication.service.sendPostCommentWithDisqus(AppState.identity.appId, post.id,
                    AppState.userSettings.disqus.token, text)
                    .enqueue(new ApiCallback<ApiResponse<Comment>>() {
                         @Override
                         public void onSuccess(ApiResponse<Comment> apiResponse) {
                             Toast.makeText(getContext(), R.string.comment_success,
                                     Toast.LENGTH_LONG).show();

                             onCommentSent();
                         }

                         @Override
                         public void onFailure(Throwable t, ApiResponse errorResponse) {
                             Toast.makeText(getContext(), R.string.comment_fail, Toast.LENGTH_LONG)
                                     .show();
                         }
                     }
                    );
        } else {
            ApiClient.communication.service.sendPostComment(AppState.identity.appId, post.id,
                    AppState.userSettings.username, AppState.userSettings.email, text)
                    .enqueue(new ApiCallback<ApiResponse<Comment>>() {
                         @Override
                         public void onSuccess(ApiResponse<Comment> apiResponse) {
                             Toast.makeText(getContext(), R.string.comment_success,
                                     Toast.LENGTH_LONG).show();

                             onCommentSent();
                         }

                         @Override
                         public void onFailure(Throwable t, ApiResponse errorResponse) {
                             Toast.makeText(getContext(), R.string.comment_fail, Toast.LENGTH_LONG)
                                     .show();
                         }
                     }
                    );
        }
    }

    /**
     * onShow runs only on a change from hidden to shown, so repeated calls do nothing; hide does
     * the same with onHide.
     */
    public final void show() {
        if (!visible) {
            onShow();
        }

        visible = true;
    }

    public final void hide() {
        if (visible) {
            onHide();
        }

        visible = false;
    }

    protected abstract void onHide();

    protected abstract void onCommentSelected();

    /**
     * The fields are set before the hook, so onCommentSelected can read selectedComment.
     */
    public final void selectComment(Comment comment) {
        commentSelected = true;
        selectedComment = comment;
        onCommentSelected();
    }

    protected abstract void onSelectionCleared();

    /**
     * Both fields are cleared before onSelectionCleared runs, so it sees selectedComment as null.
     */
    public final void clearSelection() {
        commentSelected = false;
        selectedComment = null;
        onSelectionCleared();
    }

    protected abstract void onCommentSent();
}
