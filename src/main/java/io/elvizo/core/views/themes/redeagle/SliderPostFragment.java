/*
 * Adds state saving and a view-lookup hook to RedEagleSliderFragment. On recreation the post and
 * content are unwrapped with Parceler from "postData" and "contentData" before the superclass's
 * onCreate runs. They are wrapped back under the same keys when state is saved. A private
 * OnViewChangedNotifier is current only during onCreate and is notified once onViewCreated has
 * filled the slide. The root view is kept between onCreateView and onDestroyView for
 * internalFindViewById.
 */
package io.elvizo.core.views.themes.redeagle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class SliderPostFragment extends RedEagleSliderFragment implements HasViews {

    private View contentView;
    private final OnViewChangedNotifier bundleHelper;
    {
        bundleHelper = new OnViewChangedNotifier();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier saver = OnViewChangedNotifier.replaceNotifier(bundleHelper);
        if (savedInstanceState != null) {
            post = Parcels.unwrap(savedInstanceState.getParcelable("postData"));
            content = Parcels.unwrap(savedInstanceState.getParcelable("contentData"));
        }
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, so registrations from other objects are
        // not captured here.
        OnViewChangedNotifier.replaceNotifier(saver);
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
    public <T extends View> T internalFindViewById(int id) {
        // Null before the view is created and after it is destroyed.
        return contentView == null ? null : (T) contentView.findViewById(id);
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bundleHelper.notifyViewChanged(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate, or the restored post and content come
        // back null.
        outState.putParcelable("postData", Parcels.wrap((post)));
        outState.putParcelable("contentData", Parcels.wrap((content)));
    }
}
