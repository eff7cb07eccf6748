/*
 * Looks up the post_list view in the given view tree and stores it in the fragment's postListView
 * field as a RecyclerView, failing if the layout lacks it; unbind clears that field.
 */
package io.elvizo.core.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class ReadLaterFragment_ViewBinding implements Unbinder {
  private ReadLaterFragment target;

  public ReadLaterFragment_ViewBinding(ReadLaterFragment target, View source) {
    this.target = target;

    target.postListView = Utils.findRequiredViewAsType(source, R.id.post_list, "field 'postListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReadLaterFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postListView = null;
  }
}
