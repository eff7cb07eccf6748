/*
 * Looks up TwitterFragment's list view by id when bound and sets the field back to null on unbind.
 * A second unbind throws instead of clearing twice.
 */
package io.elvizo.core.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;
import io.elvizo.core.views.EndlessScrollRecyclerView;

public class TwitterFragment_ViewBinding implements Unbinder {
  private TwitterFragment target;

  public TwitterFragment_ViewBinding(TwitterFragment target, View view) {
    this.target = target;

    target.postListView = Utils.findRequiredViewAsType(view, R.id.post_list, "field 'postListView'", EndlessScrollRecyclerView.class);
  }

  @Override
  public void unbind() {
    TwitterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postListView = null;
  }
}
