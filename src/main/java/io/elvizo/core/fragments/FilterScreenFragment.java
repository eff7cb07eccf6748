/*
 * Wraps FilterFragment with AndroidAnnotations view wiring. During onCreate this fragment's
 * notifier is swapped in, so listeners registered then go to its scope. The root view returned by
 * super.onCreateView is kept for internalFindViewById, and notifyViewChanged fires once the view
 * exists. The inherited content is saved to and restored from the bundle through Parceler.
 */
package io.elvizo.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.parceler.Parcels;

public final class FilterScreenFragment extends FilterFragment implements org.androidannotations.api.view.HasViews {

    private View view;
    private final org.androidannotations.api.view.OnViewChangedNotifier scope = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * The saved content is restored before super.onCreate so the superclass already sees it. Keep
     * that order.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // The previous notifier is kept and put back after super.onCreate, so registrations made
        // later, outside this fragment, do not land in its scope.
        org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(scope);
        if (bundle != null) {
            // On a first start bundle is null and content keeps whatever value it already had; on
            // a re-creation the Parceler wrapper is unwrapped back into the object.
            content = Parcels.unwrap(bundle.getParcelable("content"));
        }
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        view = super.onCreateView(inflater, parent, bundle);
        return view;
    }

    /**
     * Drops the reference so the destroyed view hierarchy is not kept alive.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        view = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Must follow super.onViewCreated: the notifier's listeners look views up through
        // internalFindViewById, and the view field is set by then.
        scope.notifyViewChanged(this);
    }

    /**
     * Pairs with onCreate. The inherited content field is stored under "content" via Parceler and
     * read back there.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putParcelable("content", Parcels.wrap(content));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // An unchecked cast, so T is whatever the caller expects and a wrong type only fails where
        // the result is used. view is null before onCreateView and after onDestroyView, so a call
        // at those times throws.
        return ((T) view.findViewById(id));
    }
}
