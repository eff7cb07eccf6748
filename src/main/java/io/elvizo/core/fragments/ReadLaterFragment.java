/*
 * Lists the posts saved for reading later, taken from AppState when the view is created, with no
 * network request or paging. Each onCreateView builds a fresh view and adapter, so the list
 * reflects AppState at that moment. The empty state shows when the saved list has no posts, and a
 * click opens the post through the activity.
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
import io.elvizo.core.adapters.FilteredPostsAdapter;
import io.elvizo.core.adapters.PostsAdapter;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.views.themes.generic.EmptyStateView;
import io.elvizo.core.views.themes.generic.PostItemView;
import io.elvizo.core.views.themes.generic.SearchBarView;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.FadeInAnimator;

public class ReadLaterFragment extends BaseFragment implements PostItemView.PostClickListener{
    @BindView(R.id.post_list)
    RecyclerView postListView;

    PostsAdapter adapter;

    ViewGroup emptyStateView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not kept between calls, so every view re-creation rebuilds the adapter from
        // AppState.
        ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.fragment_filter_list, container, false);
        ButterKnife.bind(this, rootView);

        postListView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        postListView.setLayoutManager(layoutManager);
        postListView.setItemAnimator(new FadeInAnimator());

        adapter = new FilteredPostsAdapter(getArguments().getInt("page_id"));
        // Filled straight from AppState, so there is no loading flag or refresh spinner to manage
        // here.
        adapter.loadPosts(AppState.getReadLaterPosts(), false);
        adapter.listener = this;

        postListView.setAdapter(new AlphaInAnimationAdapter(adapter));

        emptyStateView = ApiClient.viewFactory.createEmptyStateView( EmptyStateView.LoadingType.READ_LATER);
        // Added on top of the list; its visibility is set below from the saved list.
        rootView.addView(emptyStateView);

        postListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if(activity != null)
                    activity.onContentScrolled(recyclerView.computeVerticalScrollOffset());
            }
        });

        if(!isDetached()){
            // Visibility follows the saved list in AppState, not the adapter's row count.
            if(AppState.getReadLaterPosts().posts.size() == 0)
                emptyStateView.setVisibility(View.VISIBLE);
            else emptyStateView.setVisibility(View.GONE);
        }

        // MODE_4 is the same toolbar mode the post list uses for a plain page without a header.
        if(activity != null)
            activity.applyToolbarMode(SearchBarView.Mode.MODE_4);

        return rootView;
    }

    @Override
    public void onPostClick(View view, Post item) {
        activity.openPost(getArguments().getInt("page_id"), item, false);
    }

    @Override
    public void onPostLongClick(View view, Post item) {

    }
}
