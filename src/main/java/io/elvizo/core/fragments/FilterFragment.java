/*
 * Fragment that shows an AppInfo.Content as a vertical list of filter entries, with an optional
 * stretchy header. content must be set before the view is created, and the page_id argument goes
 * to AppInfoContentAdapter. That adapter is wrapped for alpha animation and then in a
 * HeaderWrapperAdapter. Scroll and over-scroll events are forwarded to the host activity's
 * onContentScrolled, and a downward pull stretches the first row when a header exists. A click on
 * a category entry opens either another FilterScreenFragment or a PostListScreenFragment through
 * activity.showFragment.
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
import io.elvizo.core.adapters.AppInfoContentAdapter;
import io.elvizo.core.adapters.HeaderWrapperAdapter;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.views.OverscrollEffect;
import io.elvizo.core.views.themes.generic.HeaderView;
import io.elvizo.core.views.themes.generic.PostItemView;
import io.elvizo.core.views.themes.generic.SearchBarView;

import java.util.ArrayList;
import java.util.HashMap;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.FadeInAnimator;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter;

public class FilterFragment extends BaseFragment implements PostItemView.PostClickListener {

    public AppInfo.Content content;

    @BindView(R.id.post_list) RecyclerView postListView;
    AppInfoContentAdapter adapter;
    HeaderWrapperAdapter headerAdapter;
    HeaderView headerView;
    IOverScrollDecor scrollHandler;

    /**
     * Set in onCreateView. The over-scroll listener reads it to decide whether row 0 is a header
     * that may be stretched.
     */
    private boolean hasHeader = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_list, container, false);

        ButterKnife.bind(this, view);

        postListView.setHasFixedSize(true);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        postListView.setLayoutManager(layoutManager);
        postListView.setItemAnimator(new FadeInAnimator());

        adapter = new AppInfoContentAdapter(getArguments().getInt("page_id"), content);
        adapter.listener = this;

        headerAdapter = new HeaderWrapperAdapter(new AlphaInAnimationAdapter(adapter));
        postListView.setAdapter(headerAdapter);

        scrollHandler = new OverscrollEffect(new RecyclerViewOverScrollDecorAdapter(postListView));
        // Stretches the header row while the list is pulled down
        scrollHandler.setOverScrollUpdateListener(new IOverScrollUpdateListener() {

            // Height of row 0, captured on the first stretch. Each update sets the height to this
            // base plus move instead of adding up. For example, a base of 300 px with move 40
            // gives 340 px, and move 10 afterwards gives 310 px.
            private int measuredHeight = 0;

            @Override
            public void onOverScrollUpdate(IOverScrollDecor decor, int state, float move) {

                // Only pulls past the top (positive move) are handled, and only when a header is
                // present.
                if (move <= 0 || !hasHeader) { return; }

                if (activity != null) {
                    // The pull distance is negated before it is passed to the activity.
                    activity.onContentScrolled(-(int)move);
                }

                if (measuredHeight == 0)
                    measuredHeight = layoutManager.findViewByPosition(0).getMeasuredHeight();
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutManager.findViewByPosition(0).getLayoutParams();
                params.height = (int) (measuredHeight + move);
                layoutManager.findViewByPosition(0).setLayoutParams(params);
            }
        });

        postListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (activity != null) {
                    // Reports the list's absolute vertical offset, not the per-event dy.
                    activity.onContentScrolled(recyclerView.computeVerticalScrollOffset());
                }
            }
        });

        // The listeners are already attached at this point; a detached fragment skips only the
        // header and toolbar setup.
        if (isDetached()) {
            return view;
        }

        // A header is shown when the content has a thumbnail or the current page has a non-empty
        // header URL. For example, no thumbnail and headerUrl "" give no header and toolbar
        // MODE_4.
        hasHeader = content.getThumbnail() != null || (activity != null && activity.currentPage.headerUrl != null && !activity.currentPage.headerUrl.isEmpty());

        if (activity != null) {
            activity.applyToolbarMode(hasHeader ? SearchBarView.Mode.MODE_1 : SearchBarView.Mode.MODE_4);
            if (content != null && content.title != null && !content.title.equals("")) {
                activity.toolbar.setTitle(content.title.toUpperCase(), 0);
            }
        }

        if (hasHeader) {
            // The header height grows by 100 dp on top of the wrapper's current value, converted
            // to pixels for this device.
            headerAdapter.setHeaderHeight(headerAdapter.headerHeight + AppUtils.dpToPx(getActivity(), 100));
            headerAdapter.setHeaderView(headerView = ApiClient.viewFactory.createFilterHeader());

            Bundle headerArgs = new Bundle();
            headerArgs.putString("search", "search");

            headerView.setArgs(headerArgs);

            // The header data is one synthetic content whose "alternative" thumbnail holds the
            // page header URL. This holds even when the header was chosen because of the content's
            // own thumbnail.
            ArrayList headerContents = new ArrayList<>();
            AppInfo.Content headerContent = new AppInfo.Content();
            headerContent.thumbnails = new HashMap<>();
            Post.Thumbnail alternativeThumbnail = new Post.Thumbnail();
            alternativeThumbnail.url = activity.currentPage.headerUrl;
            headerContent.thumbnails.put("alternative", alternativeThumbnail);
            headerContents.add(headerContent);
            headerView.setData(headerContents);
        }

        return view;
    }

    @Override
    public void onPostClick(View view, Post post) {
        // Posts of any other content type are ignored.
        if (post.getContentType() == Post.ContentType.FILTER_CATEGORY) {
            if (activity != null) {
                Post.CategoryFilterPost filterPost = (Post.CategoryFilterPost) post;

                // Categories with children open another filter level, leaf categories open their post list
                if (filterPost.content.children != null) {
                    FilterFragment filterFragment = new FilterScreenFragment();
                    filterFragment.content = filterPost.content;

                    Bundle args = new Bundle();
                    args.putInt("page_id", getArguments().getInt("page_id"));
                    filterFragment.setArguments(args);

                    activity.showFragment(filterFragment, null);
                } else {
                    PostListFragment listFragment = new PostListScreenFragment();
                    listFragment.content = filterPost.content;

                    Bundle args = new Bundle();
                    // A leaf list uses the category's own id as both page_id and filter_page.
                    args.putInt("page_id", filterPost.content.id);
                    args.putInt("filter_page", filterPost.content.id);
                    listFragment.setArguments(args);

                    activity.showFragment(listFragment, null);
                }
            }
        }
    }

    @Override
    public void onPostLongClick(View view, Post post) {}
}
