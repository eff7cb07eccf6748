/*
 * Adds view tracking to WebPageFragment. The root from onCreateView is kept until onDestroyView,
 * onViewCreated tells the notifier that the views exist, and internalFindViewById searches that
 * root. It saves no instance state of its own.
 */
package io.elvizo.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class WebPageScreenFragment extends WebPageFragment implements org.androidannotations.api.view.HasViews {

    /**
     * Null before onCreateView and after onDestroyView. At those times internalFindViewById throws
     * NullPointerException.
     */
    private View view;
    /**
     * Installed as the current notifier only while super.onCreate runs.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier scope = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * super.onCreate must stay between these two calls. The value returned by the first is passed
     * to the second.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(scope);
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
        // Called after super.onViewCreated, so the superclass has set up its views before the
        // notifier's listeners run.
        scope.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) view.findViewById(id));
    }
}
