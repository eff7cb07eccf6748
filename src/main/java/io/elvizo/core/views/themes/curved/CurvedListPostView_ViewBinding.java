/*
 * Wires the five bound fields of a CurvedListPostView to views found by id under a source view,
 * and clears them again on unbind.
 */
package io.elvizo.core.views.themes.curved;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class CurvedListPostView_ViewBinding implements Unbinder {
  private CurvedListPostView target;

  public CurvedListPostView_ViewBinding(CurvedListPostView target) {
    // A CurvedListPostView is itself the view whose children are searched.
    this(target, target);
  }

  public CurvedListPostView_ViewBinding(CurvedListPostView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.bgText = Utils.findRequiredViewAsType(source, R.id.background_alternative, "field 'bgText'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.blend = Utils.findRequiredViewAsType(source, R.id.blend_view, "field 'blend'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CurvedListPostView target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.bgText = null;
    target.background = null;
    target.blend = null;
  }
}
