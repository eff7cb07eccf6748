package io.elvizo.core.views.themes.redeagle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.parceler.Parcels;

/**
 * Slider fragment that saves its post and content in the instance state and restores them on
 * recreation.
 */
public final class SliderPostFragment extends RedEagleSliderFragment {

    private View contentView;
    private final org.a.a.a.a_2 bundleHelper;
    {
        bundleHelper = new org.a.a.a.a_2();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        org.a.a.a.a_2 saver = org.a.a.a.a_2.a(bundleHelper);
        // Only a recreated fragment gets a bundle. A fresh one keeps its current field values.
        if (savedInstanceState != null) {
            post = Parcels.unwrap(savedInstanceState.getParcelable("postData"));
            content = Parcels.unwrap(savedInstanceState.getParcelable("contentData"));
        }
        // Runs after the restore, so the parent sees the restored fields.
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
        // Same keys as read back in onCreate. Renaming one loses that value on restore.
        outState.putParcelable("postData", Parcels.wrap((post)));
        outState.putParcelable("contentData", Parcels.wrap((content)));
    }
}
