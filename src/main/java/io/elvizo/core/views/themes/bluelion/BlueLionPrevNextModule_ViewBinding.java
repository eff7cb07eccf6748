/*
 * Connects the fields of BlueLionPrevNextModule to the views with matching ids, and later clears
 * them. The one-argument constructor searches the module's own view tree, while the two-argument
 * one searches any given source view. Each lookup is required and typed, so a missing id or a view
 * of another class fails at bind time rather than at first use. unbind() drops the held target
 * first and then nulls every field, so the fields cannot be used afterwards and a second call
 * throws.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class BlueLionPrevNextModule_ViewBinding implements Unbinder {
  private BlueLionPrevNextModule target;

  /**
   * Passing the target as its own source means the ids are searched inside the module itself.
   */
  public BlueLionPrevNextModule_ViewBinding(BlueLionPrevNextModule target) {
    this(target, target);
  }

  public BlueLionPrevNextModule_ViewBinding(BlueLionPrevNextModule target, View source) {
    this.target = target;

    target.prevLayout = Utils.findRequiredViewAsType(source, R.id.prevLayout, "field 'prevLayout'", RelativeLayout.class);
    target.nextLayout = Utils.findRequiredViewAsType(source, R.id.nextLayout, "field 'nextLayout'", RelativeLayout.class);
    target.prevBackground = Utils.findRequiredViewAsType(source, R.id.prevBackground, "field 'prevBackground'", ImageView.class);
    target.nextBackground = Utils.findRequiredViewAsType(source, R.id.nextBackground, "field 'nextBackground'", ImageView.class);
    target.prevButton = Utils.findRequiredViewAsType(source, R.id.prevButton, "field 'prevButton'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.nextButton, "field 'nextButton'", TextView.class);
    target.prevTitle = Utils.findRequiredViewAsType(source, R.id.prevTitle, "field 'prevTitle'", TextView.class);
    target.nextTitle = Utils.findRequiredViewAsType(source, R.id.nextTitle, "field 'nextTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BlueLionPrevNextModule target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prevLayout = null;
    target.nextLayout = null;
    target.prevBackground = null;
    target.nextBackground = null;
    target.prevButton = null;
    target.nextButton = null;
    target.prevTitle = null;
    target.nextTitle = null;
  }
}
