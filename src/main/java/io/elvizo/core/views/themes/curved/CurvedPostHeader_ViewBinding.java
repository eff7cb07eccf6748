/*
 * Binds the title, date, background and overlay views of a CurvedPostHeader fragment from its
 * inflated view, and clears them on unbind.
 */
package io.elvizo.core.views.themes.curved;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class CurvedPostHeader_ViewBinding implements Unbinder {
  private CurvedPostHeader target;

  /**
   * Only a source-view constructor exists, since the fragment is not itself a view.
   */
  public CurvedPostHeader_ViewBinding(CurvedPostHeader target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    // The overlay is bound as a plain View, so no type check applies beyond it being found.
    target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
  }

  @Override
  public void unbind() {
    CurvedPostHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.background = null;
    target.overlay = null;
  }
}
