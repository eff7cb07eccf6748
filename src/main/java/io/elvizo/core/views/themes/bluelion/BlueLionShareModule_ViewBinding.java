/*
 * Binds and releases the two text fields of BlueLionShareModule. The one-argument constructor
 * searches the module's own tree, and the other searches a given source view. Each id is required,
 * so a missing or wrongly typed view fails while binding. unbind() clears the target before
 * nulling the fields, so a second call throws.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class BlueLionShareModule_ViewBinding implements Unbinder {
  private BlueLionShareModule target;

  public BlueLionShareModule_ViewBinding(BlueLionShareModule target) {
    this(target, target);
  }

  public BlueLionShareModule_ViewBinding(BlueLionShareModule target, View source) {
    this.target = target;

    target.shareTitle = Utils.findRequiredViewAsType(source, R.id.shareTitle, "field 'shareTitle'", TextView.class);
    target.shareSubText = Utils.findRequiredViewAsType(source, R.id.shareSubText, "field 'shareSubText'", TextView.class);
  }

  @Override
  public void unbind() {
    BlueLionShareModule target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareTitle = null;
    target.shareSubText = null;
  }
}
