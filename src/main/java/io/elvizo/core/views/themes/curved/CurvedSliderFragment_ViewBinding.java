/*
 * Binds the title, date and background views of a CurvedSliderFragment from its inflated view, and
 * clears them on unbind.
 */
package io.elvizo.core.views.themes.curved;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class CurvedSliderFragment_ViewBinding implements Unbinder {
  private CurvedSliderFragment target;

  public CurvedSliderFragment_ViewBinding(CurvedSliderFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view is of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
  }

  @Override
  public void unbind() {
    CurvedSliderFragment target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.background = null;
  }
}
