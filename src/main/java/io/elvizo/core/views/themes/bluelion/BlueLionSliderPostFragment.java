package io.elvizo.core.views.themes.bluelion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

/**
 * Saves postData and contentData under the same keys as the other slider fragments and restores
 * them when recreated.
 */
public final class BlueLionSliderPostFragment extends BlueLionSliderContentFragment {
  private final OnViewChangedNotifier stateSaver = new OnViewChangedNotifier();
  
  private View rootView;

  @Override public void a(Bundle savedInstanceState) {
    // This fragment's notifier is swapped in only around super.a, and the old one is restored
    // afterwards.
    OnViewChangedNotifier oldStateSaver = OnViewChangedNotifier.replaceNotifier(stateSaver);
    if (savedInstanceState != null) {
      // Restored before super.a, so the parent setup sees the saved post.
      this.postData = Parcels.unwrap(savedInstanceState.getParcelable("postData"));
      this.contentData = Parcels.unwrap(savedInstanceState.getParcelable("contentData"));
    }
    super.a(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(oldStateSaver);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override public void e() {
    super.e();
    rootView = null;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    // super.onViewCreated fills the title and date before stateSaver.a runs.
    super.onViewCreated(view, savedInstanceState);
    stateSaver.a();
  }

  @Override public void d(Bundle outState) {
    super.d(outState);
    // Keys must match those read back in a.
    outState.putParcelable("postData", Parcels.wrap(this.postData));
    outState.putParcelable("contentData", Parcels.wrap(this.contentData));
  }
}
