package io.elvizo.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * @see SearchFragment
 */
public final class SearchScreenFragment extends SearchFragment {

  private final org.a.a.a.a_2 scope = new org.a.a.a.a_2();
  private View real$content;

  @Override public void onCreate(Bundle savedInstanceState) {
    // Make this fragment's notifier the current one while the superclass is created
    org.a.a.a.a_2 previous = org.a.a.a.a_2.a(scope);

    // query is restored before super.onCreate, so the superclass sees the saved search term.
    if (savedInstanceState != null) {
      query = (savedInstanceState.getString("searchTerm"));
    }

    super.onCreate(savedInstanceState);
    // The value returned by the first call is put back once the superclass is created.
    org.a.a.a.a_2.a(previous);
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
    scope.a();
  }

  @Override public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    // The key must match the one read in onCreate.
    savedInstanceState.putString("searchTerm", query);
  }
}
