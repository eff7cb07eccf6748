/*
 * Adds state saving and view lookup to the curved slider fragment. Post and content go into the
 * bundle under postData and contentData and are restored before the base onCreate, so the base
 * class already sees them. The root view from onCreateView backs internalFindViewById, and
 * onViewCreated then tells lifecycleHelper's listeners that views can be looked up.
 */
package io.elvizo.core.views.themes.curved;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class CurvedSliderPageFragment extends CurvedSliderFragment implements HasViews {

    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        final OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        if (savedInstanceState != null) {
            // These keys must match the ones written in onSaveInstanceState.
            post = (Post) Parcels.unwrap(savedInstanceState.getParcelable("postData"));
            content = (AppInfo.Content) Parcels.unwrap(savedInstanceState.getParcelable("contentData"));
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(scope);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle root) {
        rootView = super.onCreateView(inflater, container, root);
        return rootView;
    }

    private View rootView;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped so that lookups after the view is destroyed return null instead of reaching a
        // stale view.
        rootView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        // Runs after the base onViewCreated, so the views the listeners look up already exist.
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public final void onSaveInstanceState(final Bundle state) {
        super.onSaveInstanceState(state);
        state.putParcelable("postData", Parcels.wrap(post));
        state.putParcelable("contentData", Parcels.wrap(content));
    }
}
