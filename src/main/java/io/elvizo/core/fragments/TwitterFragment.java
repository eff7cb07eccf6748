/*
 * Shows the tweets for the "page_id" argument in an endless-scroll list with a Twitter header
 * above them, loaded in pages. The first request fills the list and the header. After that, the
 * pager asks for older tweets using the time of the last loaded tweet as the cursor. The shared
 * loading flag keeps the pager from starting a request while another is running. An empty first
 * result or a failure hides the header and shows the empty state view, and applyTheme sets the
 * toolbar both at creation and after the first load.
 */
package io.elvizo.core.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.elvizo.a2416.R;
import io.elvizo.core.adapters.HeaderWrapperAdapter;
import io.elvizo.core.adapters.TweetsAdapter;
import io.elvizo.core.api.ApiCallback;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.ApiResponse;
import io.elvizo.core.api.models.Tweet;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.views.EndlessScrollRecyclerView;
import io.elvizo.core.views.themes.generic.EmptyStateView;
import io.elvizo.core.views.themes.generic.HeaderView;
import io.elvizo.core.views.themes.generic.SearchBarView;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.FadeInAnimator;

/**
 * Fragment to display twitter posts.
 */
public class TwitterFragment extends BaseFragment {

    @BindView(R.id.post_list)
    EndlessScrollRecyclerView postListView;

    HeaderView headerView;
    EmptyStateView loadingView;

    /**
     * True while any tweet request is running. It is cleared on both success and failure, so a
     * failed page does not block later ones.
     */
    boolean loading = false;

    TweetsAdapter postAdapter;
    HeaderWrapperAdapter wrapperAdapter;

    private EndlessScrollRecyclerView.Pager scrollPager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_post_list, container, false);

        ButterKnife.bind(this, root);

        postListView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        postListView.setLayoutManager(layoutManager);
        postListView.setItemAnimator(new FadeInAnimator());

        postAdapter = new TweetsAdapter(getArguments().getInt("page_id"));
        wrapperAdapter = new HeaderWrapperAdapter(new AlphaInAnimationAdapter(postAdapter));

        postListView.setAdapter(wrapperAdapter);

        //add header to the list
        headerView = ApiClient.viewFactory.createTwitterHeader();
        wrapperAdapter.setHeaderView(headerView);
        // The wrapper reserves 235 dp for the header row above the tweets.
        wrapperAdapter.setHeaderHeight(AppUtils.dpToPx(getActivity(), 235));

        postListView.setThreshold(3);
        postListView.setProgressView(R.layout.list_loading);

        //apply the twitter header color before the header is loaded
        postListView.setBackgroundColor(getResources().getColor(R.color.twitter_header));

        scrollPager = new EndlessScrollRecyclerView.Pager() {
            @Override
            public boolean canLoadMore() {
                // All three conditions must hold: the end has not been reached, no request is
                // running, and at least one tweet exists to serve as the cursor.
                return !postAdapter.empty && !loading && postAdapter.tweets.size() != 0;
            }

            @Override
            public void loadMore() {
                if (postAdapter.tweets.size() == 0) { //no posts? no next page possible!
                    postAdapter.empty = true;
                    return;
                }

                loading = true;

                // The last tweet's time is the cursor, and loadTweets gets true for these
                // follow-up pages but false for the first load.
                ApiClient.communication.service.getTweets(AppState.identity.appId,
                        getArguments().getInt("page_id"),
                        postAdapter.tweets.get(postAdapter.tweets.size() - 1).time)
                        .enqueue(new ApiCallback<ApiResponse<Tweet.TweetList>>() {
                    @Override
                    public void onSuccess(ApiResponse<Tweet.TweetList> response) {
                        postListView.setRefreshing(false);
                        postAdapter.loadTweets(response.payload, true);
                        loading = false;
                    }

                    @Override
                    public void onFailure(Throwable throwable, ApiResponse errorResponse) {
                        postListView.setRefreshing(false);
                        loading = false;
                    }
                });
            }
        };

        postListView.setPager(scrollPager);

        postListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (activity != null) {
                    activity.onContentScrolled(recyclerView.computeVerticalScrollOffset());
                }
            }
        });

        //empty state, shown when no tweets could be loaded
        loadingView = ApiClient.viewFactory.createEmptyStateView(EmptyStateView.LoadingType.TWITTER);
        loadingView.setVisibility(View.GONE);
        root.addView(loadingView);
        loadingView.reset();

        postListView.setRefreshing(true);
        // Set before the first request, so the pager cannot start a second one while it runs.
        loading = true;

        ApiClient.communication.service.getTweets(AppState.identity.appId, getArguments().getInt("page_id"))
                .enqueue(new ApiCallback<ApiResponse<Tweet.TweetList>>() {
            @Override
            public void onSuccess(ApiResponse<Tweet.TweetList> response) {
                wrapperAdapter.setHeaderVisible(true);
                postAdapter.loadTweets(response.payload, false);
                postListView.setRefreshing(false);
                loading = false;

                //update header with the loaded tweets, then reapply the toolbar theme
                headerView.setData(response.payload.tweets);
                headerView.bindViews();
                applyTheme();

                // The tweet adapter's own count excludes the header, so zero means no tweets
                // arrived and the empty state replaces the header.
                if (postAdapter.getItemCount() == 0) {
                    loadingView.show();
                    wrapperAdapter.setHeaderVisible(false);
                }
            }

            @Override
            public void onFailure(Throwable throwable, ApiResponse errorResponse) {
                postListView.setRefreshing(false);
                loading = false;

                // On failure the header is hidden, so only the empty state shows.
                wrapperAdapter.setHeaderVisible(false);

                loadingView.show();
            }
        });

        applyTheme();

        return root;
    }

    //applies the toolbar mode and button color for this page
    public final void applyTheme() {
        // The guards skip theming when the fragment is detached or hosted outside MainActivity,
        // since the first-load callback calls this later.
        if (!isDetached()) {
            if (activity != null) {
                activity.applyToolbarMode(SearchBarView.Mode.MODE_2);
                activity.toolbar.setButtonColor(Color.GRAY);
            }
        }
    }
}
