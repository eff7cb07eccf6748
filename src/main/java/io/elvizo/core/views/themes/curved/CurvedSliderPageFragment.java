package io.elvizo.core.views.themes.curved;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;

import org.a.a.a.a_2;
import org.parceler.Parcels;

/**
 * Slider page fragment that keeps its post and content across recreation.
 */
public final class CurvedSliderPageFragment extends CurvedSliderFragment {

    private final a_2 lifecycleHelper = new a_2();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        final a_2 scope = a_2.a(lifecycleHelper);
        // Restores post and content before super.onCreate so the parent sees them. A null bundle
        // leaves the fields unchanged.
        if (savedInstanceState != null) {
            post = (Post) Parcels.unwrap(savedInstanceState.getParcelable("postData"));
            content = (AppInfo.Content) Parcels.unwrap(savedInstanceState.getParcelable("contentData"));
        }
        super.onCreate(savedInstanceState);
        a_2.a(scope);
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, Bundle root) {
        rootView = super.createView(inflater, container, root);
        return rootView;
    }

    private View rootView;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view reference so the fragment does not keep a destroyed view.
        rootView = null;
    }

    @Override
    public final void bindView(View view, Bundle state) {
        super.bindView(view, state);
        lifecycleHelper.a();
    }

    @Override
    public final void onSaveInstanceState(final Bundle state) {
        super.onSaveInstanceState(state);
        // These keys must match the ones read in onCreate.
        state.putParcelable("postData", Parcels.wrap(post));
        state.putParcelable("contentData", Parcels.wrap(content));
    }
}
