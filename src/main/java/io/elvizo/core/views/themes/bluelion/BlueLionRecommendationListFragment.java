package io.elvizo.core.views.themes.bluelion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

/**
 * Saves only contentPost across recreation, stored under the key "contentPost".
 */
public final class BlueLionRecommendationListFragment extends BlueLionRecommendationFragment implements HasViews {
  private final OnViewChangedNotifier stateSaver = new OnViewChangedNotifier();
  
  private View rootView;

  @Override public void onCreate(Bundle savedInstanceState) {
    // This fragment's notifier is swapped in only while super.onCreate runs, and the previous one is
    // restored afterwards.
    OnViewChangedNotifier oldStateSaver = OnViewChangedNotifier.replaceNotifier(stateSaver);
    if (savedInstanceState != null) {
      // Restored before super.onCreate, so the parent already sees the saved post.
      this.post = Parcels.unwrap(savedInstanceState.getParcelable("contentPost"));
    }
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(oldStateSaver);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Drops the root view reference after super.onDestroyView.
    rootView = null;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    stateSaver.notifyViewChanged(this);
  }

  @Override public <T extends View> T internalFindViewById(int id) {
    return (T) rootView.findViewById(id);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The key must match the one read back in onCreate.
    outState.putParcelable("contentPost", Parcels.wrap(this.post));
  }
}
