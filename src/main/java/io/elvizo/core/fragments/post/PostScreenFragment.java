/*
 * Adds state saving and view tracking to PostFragment. The shown post (model) and its postId are
 * written in onSaveInstanceState and read back in onCreate before the superclass is created, so
 * the superclass starts with them. The root from onCreateView is held until onDestroyView for
 * internalFindViewById, and onViewCreated tells the notifier that the views are ready.
 */
package io.elvizo.core.fragments.post;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.parceler.Parcels;

public final class PostScreenFragment extends PostFragment implements org.androidannotations.api.view.HasViews {
  private View view;
  private final org.androidannotations.api.view.OnViewChangedNotifier scope = new org.androidannotations.api.view.OnViewChangedNotifier();

  /**
   * model is restored before super.onCreate so onCreateView shows the saved post. onCreateView
   * still reads postId again from the arguments.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This notifier stays current until super.onCreate returns; the earlier one is put back right
    // after.
    org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(scope);
    if (savedInstanceState != null) {
      model = Parcels.unwrap(savedInstanceState.getParcelable("contentPost"));
      // getString gives null when the key was never saved.
      postId = savedInstanceState.getString("postId");
    }
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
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
    // Runs after the superclass's own setup, so the notifier's listeners see finished views.
    scope.notifyViewChanged(this);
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

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Searches the kept root, so this is valid only between onCreateView and onDestroyView.
    return ((T) view.findViewById(id));
  }
}
