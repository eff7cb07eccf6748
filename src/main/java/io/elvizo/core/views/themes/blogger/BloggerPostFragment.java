package io.elvizo.core.views.themes.blogger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

/**
 * Post header that keeps its post and content across state saves.
 */
public final class BloggerPostFragment extends BloggerSliderFragment {
    private final OnViewChangedNotifier stateSaver = new OnViewChangedNotifier();

    private View rootView;

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        // Installs this fragment's notifier for the restore and keeps the previous one to put back
        // afterwards.
        OnViewChangedNotifier sSaver = OnViewChangedNotifier.replaceNotifier(this.stateSaver);

        // post and content are set before super.restoreState so the parent restore already sees
        // them.
        if (savedInstanceState != null) {
            this.post = Parcels.unwrap(savedInstanceState.getParcelable("postData"));
            this.content = Parcels.unwrap(savedInstanceState.getParcelable("contentData"));
        }

        super.restoreState(savedInstanceState);

        // Puts back the notifier that was active before this restore.
        OnViewChangedNotifier.replaceNotifier(sSaver);
    }

    @Override
    public final View createView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        this.rootView = super.createView(inflater, container, savedInstanceState);

        return this.rootView;
    }

    @Override
    public final void releaseView() {
        super.releaseView();

        // Drops the view reference so the released view hierarchy is not held by the fragment.
        this.rootView = null;
    }

    @Override
    public final void bindData(final View view, final Bundle savedInstanceState) {
        super.bindData(view, savedInstanceState);

        this.stateSaver.a();
    }

    @Override
    public final void saveState(final Bundle outState) {
        super.saveState(outState);

        // Keys must match those read in restoreState.
        outState.putParcelable("postData", Parcels.wrap(this.post));
        outState.putParcelable("contentData", Parcels.wrap(this.content));
    }
}
