package io.elvizo.core.activities.blog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;

import org.a.a.a.a_2;
import org.parceler.Parcels;

/**
 * Saves currentPage and openedPost across recreation, wrapped with Parceler.
 */
public final class MainActivity_ extends MainActivity {
    private final a_2 viewHelper = new a_2();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        a_2 helper = a_2.a(this.viewHelper);
        if (savedInstanceState != null) {
            // Fields are restored before super.onCreate, because initViews keeps the saved
            // currentPage when the activity is restored.
            this.currentPage = (AppInfo.Page) Parcels.unwrap(savedInstanceState.getParcelable("currentPage"));
            this.openedPost = (Post) Parcels.unwrap(savedInstanceState.getParcelable("openedPost"));
        }
        super.onCreate(savedInstanceState);
        a_2.a(helper);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewHelper.a();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewHelper.a();
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.viewHelper.a();
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putParcelable("currentPage", Parcels.wrap(this.currentPage));
        savedInstanceState.putParcelable("openedPost", Parcels.wrap(this.openedPost));
    }
}
