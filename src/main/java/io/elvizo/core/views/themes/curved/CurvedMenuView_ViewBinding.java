/*
 * Binds pageList of a CurvedMenuView to the LinearLayout with id page_list under a source view,
 * and clears it on unbind.
 */
package io.elvizo.core.views.themes.curved;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class CurvedMenuView_ViewBinding implements Unbinder {
  private CurvedMenuView target;

  public CurvedMenuView_ViewBinding(CurvedMenuView target) {
    this(target, target);
  }

  public CurvedMenuView_ViewBinding(CurvedMenuView target, View source) {
    this.target = target;

    // Throws when page_list is missing or is not a LinearLayout.
    target.pageList = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'pageList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CurvedMenuView target = this.target;
    // The target is cleared first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageList = null;
  }
}
