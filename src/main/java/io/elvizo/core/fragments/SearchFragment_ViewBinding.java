/*
 * Looks up the post_list view in the given view tree and stores it in the search fragment's
 * postListView field, failing if the layout lacks it; unbind clears that field.
 */
package io.elvizo.core.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;
import io.elvizo.core.views.EndlessScrollRecyclerView;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.postListView = Utils.findRequiredViewAsType(source, R.id.post_list, "field 'postListView'", EndlessScrollRecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postListView = null;
  }
}
