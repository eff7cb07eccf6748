/*
 * Keeps a slider post fragment's post and content across recreation and routes view lookups
 * through its inflated root view. onCreate restores both values from the saved Bundle before the
 * superclass runs, and onSaveInstanceState writes them under the same keys. The root view from the
 * superclass is held between onCreateView and onDestroyView. stateHelper collects listeners
 * registered during onCreate, and onViewCreated notifies them once the views exist.
 */
package io.elvizo.core.views.themes.greenzebra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class GreenzebraSliderPostFragment extends GreenzebraSliderFragment implements HasViews {

    /**
     * Set in onCreateView and cleared in onDestroyView; only internalFindViewById reads it.
     */
    private View rootView;
    private final OnViewChangedNotifier stateHelper = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Paired with the replaceNotifier(previousState) call at the end; the state restore and
        // super.onCreate run between the two calls.
        OnViewChangedNotifier previousState = OnViewChangedNotifier.replaceNotifier(stateHelper);

        if (savedInstanceState != null) {
            // Done before super.onCreate so the superclass starts with the restored post and
            // content; the key names mirror onSaveInstanceState.
            this.post = (Post) Parcels.unwrap(savedInstanceState.getParcelable("postData"));
            this.content = (AppInfo.Content) Parcels.unwrap(savedInstanceState.getParcelable("contentData"));
        }

        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousState);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle formerSavedInstanceState) {
        rootView = super.onCreateView(layoutInflater, viewGroup, formerSavedInstanceState);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null while no view hierarchy is held; the generic cast is unchecked.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listeners gathered in onCreate are called here, after the superclass has built the
        // view.
        stateHelper.notifyViewChanged(this);
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Must use the same keys that onCreate unwraps.
        outState.putParcelable("postData", Parcels.wrap(post));
        outState.putParcelable("contentData", Parcels.wrap(content));
    }
}
