package io.elvizo.core.views.themes.bluelion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

/**
 * Saves postData and contentData under the same keys as the other slider fragments and restores
 * them when recreated.
 */
public final class BlueLionSliderPostFragment extends BlueLionSliderContentFragment implements HasViews {
  private final OnViewChangedNotifier stateSaver = new OnViewChangedNotifier();
  
  private View rootView;

  @Override public void onCreate(Bundle savedInstanceState) {
    // This fragment's notifier is swapped in only around super.onCreate, and the old one is restored
    // afterwards.
    OnViewChangedNotifier oldStateSaver = OnViewChangedNotifier.replaceNotifier(stateSaver);
    if (savedInstanceState != null) {
      // Restored before super.onCreate, so the parent setup sees the saved post.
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
    rootView = null;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    // super.onViewCreated fills the title and date before stateSaver.notifyViewChanged runs.
    super.onViewCreated(view, savedInstanceState);
    stateSaver.notifyViewChanged(this);
  }

  @Override public <T extends View> T internalFindViewById(int id) {
    return (T) rootView.findViewById(id);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Keys must match those read back in onCreate.
    outState.putParcelable("postData", Parcels.wrap(this.post));
    outState.putParcelable("contentData", Parcels.wrap(this.content));
  }
}
