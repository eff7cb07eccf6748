package io.elvizo.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ScopedFragment extends WebPageFragment {

    private View view;
    private final org.a.a.a.a_2 presenter = new org.a.a.a.a_2();

    /**
     * super.onCreate must stay between these two calls. The value returned by the first is passed
     * to the second.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        org.a.a.a.a_2 scope = org.a.a.a.a_2.a(presenter);
        super.onCreate(bundle);
        org.a.a.a.a_2.a(scope);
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
        presenter.a();
    }
}
