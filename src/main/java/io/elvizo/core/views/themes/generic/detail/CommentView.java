/*
 * Shows a post's comments: a count header above a paged list. The list loads its first page in the
 * constructor and more pages as the user nears the end. A loading flag is set before each request
 * and cleared in every callback, which keeps the pager from starting a second fetch while one
 * runs. The list's height follows the results: a fifth of the screen while waiting if the post has
 * comments, zero when none arrive, and full screen height otherwise. Comment taps pass from the
 * adapter through this view to any listener set on it.
 */
package io.elvizo.core.views.themes.generic.detail;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import io.elvizo.a2416.R;
import io.elvizo.core.adapters.CommentsAdapter;
import io.elvizo.core.api.ApiCallback;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.ApiResponse;
import io.elvizo.core.api.models.Comment;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.views.EndlessScrollRecyclerView;
import io.elvizo.core.views.themes.generic.CommentItemView;

public final class CommentView extends DetailLayout implements CommentsAdapter.CommentClickListener {
    EndlessScrollRecyclerView commentList;
    CommentsAdapter adapter;

    EndlessScrollRecyclerView.Pager pager;
    CommentItemView.CommentHeaderView countView;

    /**
     * The layout manager reads this on every scroll check, so changing it takes effect without
     * rebuilding the list.
     */
    public boolean scrollEnabled = false;

    CommentsAdapter.CommentClickListener commentClickListener;
    boolean loading = false;

    public CommentView(Context context, final Post post) {
        super(context, post);

        View.inflate(context, R.layout.module_comment, this);
        LinearLayout layout = (LinearLayout) findViewById(R.id.container);

        commentList = new EndlessScrollRecyclerView(getContext());

        commentList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return scrollEnabled;
            }
        });

        commentList.setAdapter(adapter = new CommentsAdapter());

        commentList.setBackgroundColor(Color.WHITE);

        commentList.setPager(pager = new EndlessScrollRecyclerView.Pager() {
            @Override
            public boolean canLoadMore() {
                // Returns false while a fetch runs, and after a failed first fetch, because that
                // failure sets adapter.empty.
                return !loading && !adapter.empty;
            }

            @Override
            public void loadMore() {
                loading = true;
                // Sends the time of the last loaded comment with the request, so the list must
                // already hold at least one comment.
                ApiClient.communication.service.getPostComments(AppState.identity.appId, post.id, adapter.comments.get(
                        adapter.comments.size() - 1).time)
                        .enqueue(new ApiCallback<ApiResponse<Comment.CommentList>>() {
                                     @Override
                                     public void onSuccess(ApiResponse<Comment.CommentList> response) {
                                         adapter.loadComments(response.payload, true);

                                         commentList.setRefreshing(false);
                                         loading = false;
                                     }

                                     @Override
                                     public void onFailure(Throwable t,
                                             ApiResponse errorResponse) {

                                         commentList.setRefreshing(false);
                                         // The loading flag is cleared on failure too, so the
                                         // pager can try again later.
                                         loading = false;
                                     }
                                 }
                        );
            }
        });

        commentList.setThreshold(3);

        commentList.setProgressView(R.layout.list_loading);

        // The adapter reports taps to this view, which forwards them to commentClickListener, so
        // the outer listener can be set at any time after construction.
        adapter.clickListener = this;
        countView = ApiClient.viewFactory.createCommentHeaderView();
        countView.setCount(Integer.valueOf(post.commentCount));
        layout.addView(countView);
        layout.addView(commentList);

        // Example: on a 1920 px tall screen the list starts at 384 px. With a zero count, the
        // params given by addView stay until the reply arrives.
        if (Integer.valueOf(post.commentCount) > 0) {
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            ApiClient.ScreenSize.height / 5);

            commentList.setLayoutParams(layoutParams);
        }

        // Set before the request, so the pager cannot call loadMore, which reads the last comment,
        // before the first page arrives.
        loading = true;

        commentList.setRefreshing(true);
        ApiClient.communication.service.getPostComments(AppState.identity.appId, post.id)
                .enqueue(new ApiCallback<ApiResponse<Comment.CommentList>>() {
                             @Override
                             public void onSuccess(ApiResponse<Comment.CommentList> response) {

                                 // With no comments the list collapses to zero height. Otherwise
                                 // it takes the full screen height, for example 1920 px.
                                 if (response.payload.comments == null
                                         || response.payload.comments.size() == 0) {
                                     LinearLayout.LayoutParams layoutParams =
                                             new LinearLayout.LayoutParams(
                                                     LinearLayout.LayoutParams.MATCH_PARENT, 0);

                                     commentList.setLayoutParams(layoutParams);

                                 } else {
                                     LinearLayout.LayoutParams layoutParams =
                                             new LinearLayout.LayoutParams(
                                                     LinearLayout.LayoutParams.MATCH_PARENT,
                                                     ApiClient.ScreenSize.height);

                                     commentList.setLayoutParams(layoutParams);
                                 }

                                 // Reads back the params just set, so the 60 dp bottom margin is
                                 // added to whichever height was chosen.
                                 LinearLayout.LayoutParams layoutParams
                                         = (LinearLayout.LayoutParams) commentList.getLayoutParams();

                                 layoutParams.bottomMargin = AppUtils.dpToPx(getContext(), 60);

                                 commentList.setLayoutParams(layoutParams);

                                 adapter.loadComments(response.payload, false);

                                 // Posted to the list's message queue, so the spinner stops on a
                                 // later pass after the new data is applied, not inside this
                                 // callback.
                                 commentList.post(new Runnable() {
                                     @Override
                                     public void run() {
                                         commentList.setRefreshing(false);
                                     }
                                 });

                                 loading = false;
                             }

                             @Override
                             public void onFailure(Throwable t,
                                     ApiResponse errorResponse) {

                                 // Marking the adapter empty makes canLoadMore return false, which
                                 // stops further paging.
                                 adapter.empty = true;

                                 commentList.post(new Runnable() {
                                     @Override
                                     public void run() {
                                         commentList.setRefreshing(false);
                                     }
                                 });

                                 loading = false;
                             }
                         }
                );
    }

    @Override
    public void onCommentClick(View v, Comment comment) {
        // Taps that arrive before a listener is set are dropped.
        if (commentClickListener != null) {
            commentClickListener.onCommentClick(v, comment);
        }
    }

    public final void setCommentClickListener(CommentsAdapter.CommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }
}
