package io.elvizo.core.views.themes.bluelion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

/**
 * Saves postData and contentData into the bundle and restores them from it when the fragment is
 * recreated.
 */
public final class BlueLionFilterFragment extends BlueLionFilterHeaderFragment implements HasViews {
  private final OnViewChangedNotifier stateSaver = new OnViewChangedNotifier();
  
  private View rootView;

  @Override public void onCreate(Bundle savedInstanceState) {
    // This fragment's notifier is installed only while super.onCreate runs, and the previous one is put
    // back afterwards.
    OnViewChangedNotifier oldStateSaver = OnViewChangedNotifier.replaceNotifier(stateSaver);
    if (savedInstanceState != null) {
      // Restored before super.onCreate, so super.onCreate already sees the saved values.
      this.post = Parcels.unwrap(savedInstanceState.getParcelable("postData"));
      this.content = Parcels.unwrap(savedInstanceState.getParcelable("contentData"));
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
    // Drops the root view reference once super.onDestroyView has finished.
    rootView = null;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // stateSaver.notifyViewChanged runs only after super.onViewCreated has finished.
    stateSaver.notifyViewChanged(this);
  }

  @Override public <T extends View> T internalFindViewById(int id) {
    return (T) rootView.findViewById(id);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // These keys must match the ones read back in onCreate.
    outState.putParcelable("postData", Parcels.wrap(this.post));
    outState.putParcelable("contentData", Parcels.wrap(this.content));
  }
}
