package io.elvizo.core.fragments;

import android.app.Fragment;
import android.os.Bundle;

import io.elvizo.core.activities.blog.MainActivity;

/**
 * Base class for fragments hosted in MainActivity.
 */
public class BaseFragment extends Fragment {

    public MainActivity activity;

    /**
     * activity stays null unless the host is MainActivity; every use checks for that.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() instanceof MainActivity) {
            activity = (MainActivity) getActivity();
        }
    }

    protected final void setProgressVisible(boolean visible) {
        if (activity != null) {
            activity.setLoading(visible);
        }
    }

    /**
     * Defaults to false; subclasses return true when they handled the back press themselves.
     */
    public boolean handleBackPressed() {
        return false;
    }
}
