/*
 * Adds view tracking and state saving to PostListFragment. onCreateView keeps the inflated root
 * and onDestroyView drops it. onViewCreated tells the notifier that the views exist. The filter in
 * content is written under "filterContent" in onSaveInstanceState and read back in onCreate before
 * the superclass runs. internalFindViewById searches the kept root, so it works only between
 * onCreateView and onDestroyView.
 */
package io.elvizo.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class PostListScreenFragment extends PostListFragment implements org.androidannotations.api.view.HasViews {

  /**
   * This is the current notifier only while super.onCreate runs, and it is told in onViewCreated
   * that the views are ready.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier scope = new org.androidannotations.api.view.OnViewChangedNotifier();
  /**
   * The root returned by the superclass's onCreateView. It is null before creation and after
   * onDestroyView.
   */
  private View real$content;

  @Override public void onCreate(Bundle savedInstanceState) {
    // Make this fragment's notifier the current one while the superclass is created
    org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(scope);

    // content is restored before super.onCreate, so the superclass already sees the saved filter.
    // A fresh start keeps the field's current value.
    if (savedInstanceState != null) {
      // Parcels.unwrap turns the stored parceler wrapper back into the filter object.
      content = org.parceler.Parcels.unwrap(savedInstanceState.getParcelable("filterContent"));
    }

    // The value returned by the first call is put back once the superclass is created.
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    real$content = super.onCreateView(inflater, container, savedInstanceState);
    return real$content;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Cleared after the superclass so the destroyed view is no longer referenced.
    real$content = null;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs only after the superclass has set up the view.
    scope.notifyViewChanged(this);
  }

  @Override public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    // The key must match the one read in onCreate.
    savedInstanceState.putParcelable("filterContent", org.parceler.Parcels.wrap(content));
  }

  @Override public <T extends View> T internalFindViewById(int id) {
    // The cast to T is unchecked, so a wrong type fails at the caller's assignment. A null root
    // throws NullPointerException.
    return ((T) real$content.findViewById(id));
  }
}
