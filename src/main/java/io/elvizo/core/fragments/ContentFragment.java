package io.elvizo.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.parceler.Parcels;

import io.elvizo.core.api.models.AppInfo;

public final class ContentFragment extends FilterFragment {

    private View view;
    private final org.a.a.a.a_2 presenter = new org.a.a.a.a_2();

    /**
     * The saved content is restored before super.onCreate so the superclass already sees it. Keep
     * that order.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        org.a.a.a.a_2 scope = org.a.a.a.a_2.a(presenter);
        if (bundle != null) {
            content = (AppInfo.Content) Parcels.unwrap(bundle.getParcelable("content"));
        }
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

    /**
     * Pairs with onCreate. The inherited content field is stored under "content" via Parceler and
     * read back there.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putParcelable("content", Parcels.wrap(content));
    }
}
