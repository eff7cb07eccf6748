/*
 * Searches one page's posts by a query typed in the activity's toolbar and shows the results,
 * fetching more as the list nears its end. onCreateView builds the view once, registers the
 * toolbar search listener and brings up the keyboard, and later calls reuse that root. Each
 * submitted query clears the list, stores query, increments searches and requests the first page.
 * The pager then asks for the page after the last post's time with the same query, and searches
 * lets it drop replies meant for an earlier query.
 */
package io.elvizo.core.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.elvizo.a2416.R;
import io.elvizo.core.adapters.PostsAdapter;
import io.elvizo.core.api.ApiCallback;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.ApiResponse;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.views.EndlessScrollRecyclerView;
import io.elvizo.core.views.themes.generic.EmptyStateView;
import io.elvizo.core.views.themes.generic.PostItemView;
import io.elvizo.core.views.themes.generic.SearchBarView;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.FadeInAnimator;

import retrofit2.Call;

public class SearchFragment extends BaseFragment implements PostItemView.PostClickListener{
    @BindView(R.id.post_list)
    EndlessScrollRecyclerView postListView;

    private EndlessScrollRecyclerView.Pager pager;

    /**
     * Kept after the first onCreateView so the query and results survive view re-creation.
     */
    private ViewGroup rootView;
    PostsAdapter adapter;
    EmptyStateView emptyStateView;

    private boolean loading = false;

    /**
     * Last submitted query, sent with each next-page request; before the first search the list is
     * empty, so no paging happens.
     */
    public String query = "";

    /** Counts the submitted searches, so a page that an earlier search asked for is dropped. */
    private int searches = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(rootView != null){
            updateToolbar();
            // The rows are bound again to show read marks.
            adapter.notifyDataSetChanged();
            return rootView;
        }
        rootView = (ViewGroup)inflater.inflate(R.layout.fragment_post_list, container, false);
        ButterKnife.bind(this, rootView);

        postListView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        postListView.setLayoutManager(layoutManager);
        postListView.setItemAnimator(new FadeInAnimator());

        adapter = new PostsAdapter(getArguments().getInt("page_id"), false);
        adapter.listener = this;
        postListView.setAdapter(new AlphaInAnimationAdapter(adapter));
        postListView.setThreshold(3);
        postListView.setProgressView(R.layout.list_loading);

        pager = new EndlessScrollRecyclerView.Pager() {
            @Override
            public boolean canLoadMore() {
                // The same rule as the post list: no paging after adapter.empty, during a request,
                // or from an empty list.
                return !adapter.empty && !loading && adapter.posts.size() != 0;
            }

            @Override
            public void loadMore() {
                if(adapter.posts.size() == 0){
                    adapter.empty = true;
                } else {
                    loading = true;
                    // Captures the search number at request time: a page requested while searches
                    // is 2 is dropped if a new query has raised it to 3 before the reply arrives.
                    final int search = searches;
                    Call<ApiResponse<Post.PostList>> call;
                        // The last post's time is the cursor and this.query the text, so later
                        // pages stay on the current search.
                        call = ApiClient.communication.service.searchPosts(AppState.identity.appId, getArguments().getInt("page_id"), query,
                            adapter.posts.get(adapter.posts.size() - 1).time);


                    call.enqueue(new ApiCallback<ApiResponse<Post.PostList>>() {
                        @Override
                        public void onSuccess(ApiResponse<Post.PostList> response) {
                            // A dropped reply leaves loading alone, because the newer search set
                            // it and that search's own callback clears it.
                            if(search != searches) return;
                            postListView.setRefreshing(false);
                            adapter.loadPosts(response.payload, true);
                            loading = false;
                        }

                        @Override
                        public void onFailure(Throwable t, ApiResponse errorResponse) {
                            if(search != searches) return;
                            postListView.setRefreshing(false);
                            loading = false;
                        }
                    });
                }
            }
        };

        postListView.setPager(pager);

        postListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if(activity != null)
                    activity.onContentScrolled(recyclerView.computeVerticalScrollOffset());
            }
        });

        if(activity != null){
            // The lambda's query parameter shadows the field, so the field is written through
            // this.query.
            activity.toolbar.setSearchListener(query -> {
                // Old results are cleared first so rows from the previous query never mix with the
                // new ones.
                adapter.posts.clear();
                adapter.notifyDataSetChanged();
                this.query = query;
                // Incrementing before the request makes every page request from the previous query
                // stale.
                searches++;
                emptyStateView.reset();
                loading = true;
                postListView.setRefreshing(true);
                Call<ApiResponse<Post.PostList>> call;
                call = ApiClient.communication.service.searchPosts(AppState.identity.appId, getArguments().getInt("page_id"), query);

                call.enqueue(new ApiCallback<ApiResponse<Post.PostList>>() {
                    @Override
                    public void onSuccess(ApiResponse<Post.PostList> response) {
                        postListView.setRefreshing(false);
                        adapter.loadPosts(response.payload, false);
                        loading = false;
                        // A null or empty posts list switches the empty state to NO_RESULTS and
                        // shows it.
                        if(response.payload.posts == null || response.payload.posts.size() == 0) {
                            emptyStateView.setType(EmptyStateView.LoadingType.NO_RESULTS);
                            emptyStateView.show();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, ApiResponse errorResponse) {
                        // On failure the empty state is shown without changing its type here.
                        emptyStateView.show();
                        postListView.setRefreshing(false);
                        loading = false;
                    }
                });
            });
        }

        // The search listener reads this field only when a search runs, so this assignment must
        // happen before the first query is submitted.
        emptyStateView = ApiClient.viewFactory.createEmptyStateView(EmptyStateView.LoadingType.SEARCH);
        rootView.addView(emptyStateView);

        // Bring up the keyboard for the search field
        activity.toolbar.post(() -> ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInputFromWindow(activity.toolbar.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0));
        updateToolbar();
        return rootView;
    }


    /**
     * Applies MODE_6 to the activity's toolbar, skipped when detached or without an activity; also
     * called when the kept view is reused.
     */
    private void updateToolbar() {
        if(isDetached() || activity == null) return;
        activity.applyToolbarMode(SearchBarView.Mode.MODE_6);
    }

    @Override
    public void onPostClick(View view, Post item) {
        activity.openPost(getArguments().getInt("page_id"), item, false);
    }

    @Override
    public void onPostLongClick(View view, Post item) {

    }

}
