/*
 * Post header fragment for the blogger theme. It reuses the slider fragment's layout, bindings and
 * fill-in, and adds two things: saving post and content across state loss, and the
 * AndroidAnnotations view-change hookup. onSaveInstanceState wraps both objects with Parceler and
 * onCreate unwraps them, while rootView, held from onCreateView to onDestroyView, backs
 * internalFindViewById.
 */
package io.elvizo.core.views.themes.blogger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class BloggerPostFragment extends BloggerSliderFragment implements HasViews {
    private final OnViewChangedNotifier stateSaver = new OnViewChangedNotifier();

    private View rootView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes stateSaver the current notifier and returns the previous one.
        // Listeners registered while super.onCreate runs therefore attach to stateSaver, and the
        // previous notifier is put back afterwards.
        OnViewChangedNotifier sSaver = OnViewChangedNotifier.replaceNotifier(this.stateSaver);

        // post and content are set before super.onCreate so the parent restore already sees
        // them.
        if (savedInstanceState != null) {
            this.post = Parcels.unwrap(savedInstanceState.getParcelable("postData"));
            this.content = Parcels.unwrap(savedInstanceState.getParcelable("contentData"));
        }

        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(sSaver);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);

        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        this.rootView = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no root view is held.
        return this.rootView == null ? null : (T) this.rootView.findViewById(id);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the parent has filled in the views, so notified listeners see them populated.
        this.stateSaver.notifyViewChanged(this);
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Keys must match those read in onCreate.
        outState.putParcelable("postData", Parcels.wrap(this.post));
        outState.putParcelable("contentData", Parcels.wrap(this.content));
    }
}
