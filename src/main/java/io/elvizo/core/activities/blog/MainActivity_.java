/*
 * Carries currentPage and openedPost across recreation and tells an OnViewChangedNotifier when the
 * content view changes. onSaveInstanceState wraps both fields with Parceler, and onCreate unwraps
 * them before calling super.onCreate, so MainActivity's onCreate and initViews already see the
 * restored page. Each setContentView overload notifies after the view is set, and onCreate makes
 * viewHelper the current notifier only for the duration of super.onCreate.
 */
package io.elvizo.core.activities.blog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class MainActivity_ extends MainActivity implements HasViews {
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier helper = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        if (savedInstanceState != null) {
            this.currentPage = (AppInfo.Page) Parcels.unwrap(savedInstanceState.getParcelable("currentPage"));
            this.openedPost = (Post) Parcels.unwrap(savedInstanceState.getParcelable("openedPost"));
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(helper);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewHelper.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewHelper.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.viewHelper.notifyViewChanged(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putParcelable("currentPage", Parcels.wrap(this.currentPage));
        savedInstanceState.putParcelable("openedPost", Parcels.wrap(this.openedPost));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: T comes from the caller, so a mismatched view type surfaces as a
        // ClassCastException where the result is used.
        return (T) findViewById(id);
    }
}
