package io.elvizo.core.fragments.post;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.parceler.Parcels;

public final class SavedPostFragment extends PostFragment {
  private View view;
  private final org.a.a.a.a_2 stateSaver = new org.a.a.a.a_2();

  /**
   * model is restored before super.onCreate so onCreateView shows the saved post. onCreateView
   * still reads postId again from the arguments.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    org.a.a.a.a_2 previous = org.a.a.a.a_2.a(stateSaver);
    if (savedInstanceState != null) {
      model = Parcels.unwrap(savedInstanceState.getParcelable("contentPost"));
      postId = savedInstanceState.getString("postId");
    }
    super.onCreate(savedInstanceState);
    org.a.a.a.a_2.a(previous);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    view = super.onCreateView(inflater, container, savedInstanceState);

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    view = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    stateSaver.a();
  }

  /**
   * These keys must match the ones read in onCreate. A null model is wrapped and restored as null.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("contentPost", Parcels.wrap(model));
    outState.putString("postId", postId);
  }
}
