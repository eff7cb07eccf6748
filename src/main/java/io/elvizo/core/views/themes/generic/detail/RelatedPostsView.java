/*
 * Shows posts related to a given one as a horizontal pager of cards. The constructor adds an empty
 * pager and requests the related posts. On a reply, unless the view was marked finished, it sizes
 * the pager, stores the list and installs an adapter that builds one card fragment per post.
 * Tapping a card opens that post through the MainActivity.
 */
package io.elvizo.core.views.themes.generic.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.ApiCallback;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.ApiResponse;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.views.themes.generic.PostCardFragment;

import java.util.Collections;
import java.util.List;

public final class RelatedPostsView extends DetailLayout {
    protected ViewPager pager;
    protected PagerAdapter pagerAdapter;
    protected List<Post> related = Collections.emptyList();

    public RelatedPostsView(Context context, Post post) {
        super(context, post);

        pager = new ViewPager(context);
        // FragmentStatePagerAdapter adds its fragments to the container by id, so the pager needs
        // an id before an adapter is set.
        pager.setId(AppUtils.generateViewId());

        addView(pager);

        getRecommendations();
    }

    private void getRecommendations() {
        ApiClient.communication.service.getPostRelated(AppState.identity.appId, post.id)
                .enqueue(new ApiCallback<ApiResponse<Post.PostList>>() {
                             @Override
                             public void onSuccess(ApiResponse<Post.PostList> response) {
                                 // A reply that arrives after markFinished leaves the pager
                                 // untouched.
                                 if (!finished) {
                                     // The pager got default params from addView in the
                                     // constructor, so they exist here. For example, a 1920 px
                                     // screen gives a 480 px pager.
                                     pager.getLayoutParams().height = ApiClient.ScreenSize.height / 4;
                                     // Keeps up to ten pages on each side of the current one alive
                                     // instead of recreating them.
                                     pager.setOffscreenPageLimit(10);

                                     related = response.payload.posts;

                                     pager.setAdapter(pagerAdapter = getAdapter());
                                     pagerAdapter.notifyDataSetChanged();
                                 }
                             }

                             // On failure the pager stays empty, with no adapter and its original
                             // height.
                             @Override
                             public void onFailure(Throwable t, ApiResponse errorResponse) {

                             }
                         }
                );
    }

    public static abstract class RelatedPostFragment extends PostCardFragment {
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes 0 as the first argument, where ContentFragment passes the current
                    // page id.
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).openPost(0, post, false);
                    }
                }
            });
        }
    }

    /**
     * The context must be a FragmentActivity, or the cast fails. Each position gets a new
     * factory-made fragment bound to the post at that index.
     */
    protected final FragmentStatePagerAdapter getAdapter() {
        return new FragmentStatePagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return related.size();
            }

            @Override
            public Fragment getItem(int index) {
                RelatedPostFragment fragment = ApiClient.viewFactory.createRelatedPostFragment();
                // Each call builds a new fragment, with its post assigned as a field before it is
                // returned.
                fragment.post = related.get(index);
                return fragment;
            }

            @Override
            public float getPageWidth(int position) {
                // Each page takes three quarters of the pager's width, so part of the next card
                // shows beside the current one.
                return 0.75F;
            }
        };
    }
}
