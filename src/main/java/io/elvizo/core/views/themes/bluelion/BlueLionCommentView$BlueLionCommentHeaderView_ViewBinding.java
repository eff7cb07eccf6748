/*
 * Wires the count and label text views of a comment header view and clears them on unbind. The
 * one-argument constructor searches the header view itself, as it inflates its layout into itself.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class BlueLionCommentView$BlueLionCommentHeaderView_ViewBinding implements Unbinder {
  private BlueLionCommentView.BlueLionCommentHeaderView target;

  public BlueLionCommentView$BlueLionCommentHeaderView_ViewBinding(
      BlueLionCommentView.BlueLionCommentHeaderView target) {
    this(target, target);
  }

  public BlueLionCommentView$BlueLionCommentHeaderView_ViewBinding(
      BlueLionCommentView.BlueLionCommentHeaderView target, View source) {
    this.target = target;

    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  public void unbind() {
    BlueLionCommentView.BlueLionCommentHeaderView target = this.target;
    // A second unbind call throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count = null;
    target.label = null;
  }
}
