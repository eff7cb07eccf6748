package io.elvizo.core.views.themes.redeagle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.parceler.Parcels;

/**
 * Post header fragment that keeps its post and content across recreation through the saved-state
 * bundle.
 */
public final class HeaderPostFragment extends RedEaglePostHeader {

    private View contentView;
    private final org.a.a.a.a_2 bundleHelper;
    {
        bundleHelper = new org.a.a.a.a_2();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        org.a.a.a.a_2 saver = org.a.a.a.a_2.a(bundleHelper);
        // Restored before super.onCreate, so the parent already sees the previous instance's post
        // and content.
        if (savedInstanceState != null) {
            post = Parcels.unwrap(savedInstanceState.getParcelable("postData"));
            content = Parcels.unwrap(savedInstanceState.getParcelable("contentData"));
        }
        super.onCreate(savedInstanceState);
        org.a.a.a.a_2.a(saver);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater , container, savedInstanceState);
        return contentView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        contentView = null;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bundleHelper.a();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate, or the values are lost on restore.
        outState.putParcelable("postData", Parcels.wrap((post)));
        outState.putParcelable("contentData", Parcels.wrap((content)));
    }
}
