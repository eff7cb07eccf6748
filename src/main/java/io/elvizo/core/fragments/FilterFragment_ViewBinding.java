/*
 * Binds the required post_list RecyclerView into FilterFragment.postListView and clears it in
 * unbind. A missing or wrongly typed view throws at bind time, and a second unbind throws
 * IllegalStateException.
 */
package io.elvizo.core.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class FilterFragment_ViewBinding implements Unbinder {
  private FilterFragment target;

  public FilterFragment_ViewBinding(FilterFragment target, View source) {
    this.target = target;

    target.postListView = Utils.findRequiredViewAsType(source, R.id.post_list, "field 'postListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
    target.postListView = null;
  }
}
