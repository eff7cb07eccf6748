/*
 * Wires the eight view fields of a BlueLionCommentView to views found by id and clears them on
 * unbind. The container field comes from the mainLayout id and depthArrow from the filterView id,
 * so renaming those ids must be matched here and in the row's annotations.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;
import io.elvizo.core.views.SimpleCircle;

public class BlueLionCommentView_ViewBinding implements Unbinder {
  private BlueLionCommentView target;

  public BlueLionCommentView_ViewBinding(BlueLionCommentView target) {
    // The row itself is the source because it inflates its layout into itself.
    this(target, target);
  }

  public BlueLionCommentView_ViewBinding(BlueLionCommentView target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'container'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.plusLabel = Utils.findRequiredViewAsType(source, R.id.plusLabel, "field 'plusLabel'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    target.depthArrow = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'depthArrow'", ImageView.class);
    // plusHighlighter must be a SimpleCircle in the layout, otherwise this lookup fails.
    target.plusHighlighter = Utils.findRequiredViewAsType(source, R.id.plusHighlighter, "field 'plusHighlighter'", SimpleCircle.class);
  }

  public void unbind() {
    BlueLionCommentView target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.name = null;
    target.date = null;
    target.content = null;
    target.plusLabel = null;
    target.userImage = null;
    target.depthArrow = null;
    target.plusHighlighter = null;
  }
}
