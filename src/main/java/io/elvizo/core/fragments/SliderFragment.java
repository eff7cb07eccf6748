/*
 * Shows a fullscreen slider header over a centred progress bar and fills it from the post list for
 * the "page_id" argument. The view is built and the request sent only once. Later onCreateView
 * calls return the same container with the loaded slider and only reapply the toolbar mode.
 */
package io.elvizo.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import io.elvizo.core.api.ApiCallback;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.ApiResponse;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.views.themes.generic.HeaderView;
import io.elvizo.core.views.themes.generic.SearchBarView;

/**
 * Fragment to display slider content only.
 */
public class SliderFragment extends BaseFragment {

    private HeaderView.SliderHeaderView sliderHeader;
    private ProgressBar progressBar;

    private ViewGroup container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // On a repeat call, such as a return from the back stack, the cached container is reused
        // and no new request is sent.
        if (this.container != null) {
            if (activity != null) {
                activity.applyToolbarMode(SearchBarView.Mode.MODE_2);
            }

            return this.container;
        }

        this.container = new RelativeLayout(getActivity());

        sliderHeader = (HeaderView.SliderHeaderView) ApiClient.viewFactory.createFullscreenSliderHeader();
        this.container.addView(sliderHeader);

        progressBar = new ProgressBar(getActivity());
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        rlParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        progressBar.setLayoutParams(rlParams);

        // Added after the header, so the progress bar draws on top of it, centred.
        this.container.addView(progressBar);

        ApiClient.communication.service.getPostList(AppState.identity.appId, getArguments().getInt("page_id"))
                .enqueue(new ApiCallback<ApiResponse<Post.PostList>>() {
            @Override
            public void onSuccess(ApiResponse<Post.PostList> response) {
                // Only the slider part of the post list payload is used; both outcomes hide the
                // progress bar.
                sliderHeader.setData(response.payload.slider);
                sliderHeader.bindViews();

                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Throwable throwable, ApiResponse errorResponse) {
                progressBar.setVisibility(View.GONE);
            }
        });

        if (activity != null) {
            activity.applyToolbarMode(SearchBarView.Mode.MODE_2);
        }

        return this.container;
    }
}
