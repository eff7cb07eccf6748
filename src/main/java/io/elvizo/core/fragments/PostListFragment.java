/*
 * Shows a themed list of posts for one page, or for one category when the arguments contain
 * "filter_page". It loads the first batch through the API service and fetches more as the list
 * nears its end. onCreateView wires the adapter, the pager, the overscroll stretch and the empty
 * state once, and later calls reuse that root. loadPosts returns early while loading is set, and
 * the pager's canLoadMore reports false then, so neither starts while the other's request is
 * pending. updateHeader picks or drops the header, and updateToolbar must follow it because
 * hasHeader, which it sets, drives both the toolbar mode and the stretch.
 */
package io.elvizo.core.fragments;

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
import io.elvizo.core.adapters.PostsAdapter;
import io.elvizo.core.api.ApiCallback;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.ApiResponse;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.views.EndlessScrollRecyclerView;
import io.elvizo.core.views.OverscrollEffect;
import io.elvizo.core.views.themes.ThemeColorMap;
import io.elvizo.core.views.themes.generic.EmptyStateView;
import io.elvizo.core.views.themes.generic.HeaderView;
import io.elvizo.core.views.themes.generic.PostItemView;
import io.elvizo.core.views.themes.generic.SearchBarView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.FadeInAnimator;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter;

import retrofit2.Call;

public class PostListFragment extends BaseFragment implements PostItemView.PostClickListener{
    @BindView(R.id.post_list)
    EndlessScrollRecyclerView postListView;

    private EndlessScrollRecyclerView.Pager pager;

    /**
     * Kept after the first onCreateView so the view tree, adapter and loaded posts survive view
     * re-creation.
     */
    private ViewGroup rootView;
    PostsAdapter adapter;
    HeaderWrapperAdapter concatAdapter;

    IOverScrollDecor overscrollEffect;

    /**
     * Must be set before onCreateView when filtering, since its id is read at once for the adapter
     * key and the requests; when set, it also feeds the header thumbnail and the toolbar title.
     */
    public AppInfo.Content content;
    public List<Post> posts;

    HeaderView headerView;
    EmptyStateView emptyStateView;

    /**
     * Holds headerView != null as of the last updateToolbar call; the overscroll listener reads it
     * to decide whether row 0 may be stretched.
     */
    private boolean hasHeader = false;
    /**
     * True while a first-page or next-page request is pending; every callback below clears it,
     * including the detached path.
     */
    boolean loading = false;
    boolean filterMode = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view re-creation, so it is returned as is; the toolbar is
        // refreshed and the rows are bound again to show read marks. The setup below runs once
        // per fragment.
        if(rootView != null){
            updateToolbar();
            adapter.notifyDataSetChanged();
            return rootView;
        }
        rootView = (ViewGroup)inflater.inflate(R.layout.fragment_post_list, container, false);
        ButterKnife.bind(this, rootView);

        rootView.setBackgroundColor(ApiClient.viewFactory.getColors().get(ThemeColorMap.ThemeColorKey.POST_LIST_BACKGROUND));
        filterMode = getArguments().containsKey("filter_page");


        postListView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        postListView.setLayoutManager(layoutManager);
        postListView.setItemAnimator(new FadeInAnimator());

        headerView = null;
        // In filter mode the adapter key is content.id plus 10000, for example 7 gives 10007;
        // updateHeader builds its AppState feed key the same way, so the two must change together.
        if(filterMode)
            adapter = new PostsAdapter(content.id+10000, true);
        else
            adapter = new PostsAdapter(getArguments().getInt("page_id"), true);

        // The header starts as null and updateHeader installs one later; because the header lives
        // in the outer wrapper, adapter.getItemCount counts post rows only.
        concatAdapter = new HeaderWrapperAdapter(new AlphaInAnimationAdapter(adapter), headerView);
        postListView.setAdapter(concatAdapter);
        adapter.listener = this;
        postListView.setThreshold(3);
        postListView.setProgressView(R.layout.list_loading);

        pager = new EndlessScrollRecyclerView.Pager() {
            @Override
            public boolean canLoadMore() {
                return !adapter.empty && !loading && adapter.posts.size() != 0;
            }

            @Override
            public void loadMore() {
                // An empty list has no last post to page from, so it is marked empty instead, and
                // canLoadMore then returns false.
                if(adapter.posts.size() == 0){
                    adapter.empty = true;
                } else {
                    loading = true;
                    Call<ApiResponse<Post.PostList>> call;
                    // The last loaded post's time is the cursor, sent to the same endpoint that
                    // the first load used.
                    if(filterMode)
                        call = ApiClient.communication.service.getCategoryPostList(AppState.identity.appId, content.id,
                            adapter.posts.get(adapter.posts.size() - 1).time);
                    else
                        call = ApiClient.communication.service.getPostList(AppState.identity.appId, getArguments().getInt("page_id"),
                            adapter.posts.get(adapter.posts.size() - 1).time);

                    call.enqueue(new ApiCallback<ApiResponse<Post.PostList>>() {
                        @Override
                        public void onSuccess(ApiResponse<Post.PostList> response) {
                            postListView.post(() -> postListView.setRefreshing(false));
                            adapter.loadPosts(response.payload, true);
                            loading = false;
                        }

                        @Override
                        public void onFailure(Throwable t, ApiResponse errorResponse) {
                            // adapter.empty is left as it is, so a failed page can be asked for
                            // again on the next scroll, unlike a failed first load.
                            postListView.post(() -> postListView.setRefreshing(false));
                            loading = false;
                        }
                    });
                }
            }
        };

        postListView.setPager(pager);
        RecyclerViewOverScrollDecorAdapter viewAdapter = new RecyclerViewOverScrollDecorAdapter(postListView);
        overscrollEffect = new OverscrollEffect(viewAdapter);
        // Stretch the header as the list is pulled down
        overscrollEffect.setOverScrollUpdateListener(new IOverScrollUpdateListener() {
            // Natural height of row 0, captured on the first stretch so each update grows from the
            // same base instead of the already stretched height.
            int initialHeight = 0;
            @Override
            public void onOverScrollUpdate(IOverScrollDecor decor, int state, float delta) {
                if (delta <= 0) return;
                if(!hasHeader) return;

                // The pull reaches the activity as a negative offset, through the same call that
                // the scroll listener feeds with the real offset.
                if(activity != null)
                    activity.onContentScrolled(-(int) delta);

                if(initialHeight == 0)
                    initialHeight = layoutManager.findViewByPosition(0).getMeasuredHeight();

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)layoutManager.findViewByPosition(0).getLayoutParams();
                // Height is base plus pull, truncated: a 240 px header pulled by 35.7 becomes 275
                // px.
                params.height = (int)(initialHeight+delta);
                layoutManager.findViewByPosition(0).setLayoutParams(params);
            }
        });

        postListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if(activity != null)
                    activity.onContentScrolled(recyclerView.computeVerticalScrollOffset());
            }
        });

        // Hidden until a load ends with no rows; its refresh action reruns loadPosts, which does
        // nothing while a request is pending.
        emptyStateView = ApiClient.viewFactory.createEmptyStateView( EmptyStateView.LoadingType.POST_LIST);
        emptyStateView.setVisibility(View.GONE);
        emptyStateView.setRefreshClickListener(view -> loadPosts());


        rootView.addView(emptyStateView);

        // The header and toolbar are first set from what AppState holds now, then set again when
        // the first page arrives.
        loadPosts();
        updateHeader();
        updateToolbar();
        return rootView;
    }



    final void loadPosts(){
        if(loading) return;
        loading = true;
        emptyStateView.reset();
        postListView.setRefreshing(true);
        Call<ApiResponse<Post.PostList>> call;
        if(filterMode)
            call = ApiClient.communication.service.getCategoryPostList(AppState.identity.appId, content.id);
        else
            call = ApiClient.communication.service.getPostList(AppState.identity.appId,
                getArguments().getInt("page_id"));

        call.enqueue(new ApiCallback<ApiResponse<Post.PostList>>() {
            @Override
            public void onSuccess(ApiResponse<Post.PostList> response) {
                // A detached fragment drops the result but still clears loading, so a later
                // loadPosts is not blocked.
                if(isDetached()) { loading = false; return; }
                adapter.loadPosts(response.payload, false);
                postListView.post(() -> postListView.setRefreshing(false));
                loading = false;
                // updateHeader must run first, since updateToolbar derives hasHeader and the
                // toolbar mode from the headerView it has just set.
                updateHeader();
                updateToolbar();

                if(adapter.getItemCount() == 0)
                    emptyStateView.show();

            }

            @Override
            public void onFailure(Throwable t, ApiResponse errorResponse) {
                postListView.post(() -> postListView.setRefreshing(false));
                loading = false;
                // A failed first load marks the adapter empty, so canLoadMore returns false and no
                // paging follows.
                adapter.empty = true;
                if(adapter.getItemCount() == 0){
                    // With a header, top padding of its height keeps the error state below it;
                    // otherwise the padding is set back to zero in case an earlier failure set it.
                    if(headerView != null)
                        emptyStateView.setPadding(0,headerView.getHeight(),0,0);
                    else emptyStateView.setPadding(0,0,0,0);
                    emptyStateView.setType(EmptyStateView.LoadingType.ERROR);
                    emptyStateView.show();
                }
            }
        });
    }
    /**
     * A content thumbnail takes priority. Otherwise the page's slider posts from AppState feed a
     * slider, and with none the header is removed.
     */
    public void updateHeader(){
        if(content != null && content.getThumbnail() != null){
            if(headerView == null) {
                headerView = ApiClient.viewFactory.createFilterHeader();
                concatAdapter.setHeaderView(headerView);
            }
            ArrayList contents = new ArrayList<>();
            contents.add(content);
            headerView.setData(contents);
        } else {
            // In filter mode the key is content.id plus 10000, matching the adapter key; otherwise
            // only the page_id argument is read, so content may be null here.
            posts = AppState.getFeedState(filterMode ? content.id+10000 : getArguments().getInt("page_id")).slider;

            if(posts.size() > 0){
                if(headerView == null) {
                    headerView = ApiClient.viewFactory.createSliderHeader();
                    concatAdapter.setHeaderView(headerView);
                }
                headerView.setData(posts);
            } else {
                // Dropping headerView makes the next updateToolbar set hasHeader to false, which
                // also turns off the overscroll stretch.
                headerView = null;
                concatAdapter.setHeaderView(headerView);
            }
        }
    }
    /**
     * Picks MODE_1 with a header, else MODE_5 in filter mode, else MODE_4; for example, a category
     * with no thumbnail and no slider posts gets MODE_5.
     */
    public void updateToolbar(){
        if(isDetached()) return;
        hasHeader = headerView != null;
        if(activity != null)
            activity.applyToolbarMode(hasHeader ? SearchBarView.Mode.MODE_1 : filterMode ? SearchBarView.Mode.MODE_5 : SearchBarView.Mode.MODE_4);

        if(activity != null && content != null && content.title != null && !content.title.equals(""))
            activity.toolbar.setTitle(content.title.toUpperCase(), content.postCount);
    }

    @Override
    public void onPostClick(View view, Post item) {
        if(activity != null)
            activity.openPost(getArguments().getInt("page_id"), item, false);
    }

    @Override
    public void onPostLongClick(View view, Post item) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(rootView != null && rootView.getParent() != null)
            ((ViewGroup)rootView.getParent()).removeView(rootView);
    }
}
