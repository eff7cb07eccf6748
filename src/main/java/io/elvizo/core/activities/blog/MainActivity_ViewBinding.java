/*
 * Fills MainActivity's five bound view fields from a root view and clears them again on unbind.
 * The one-argument constructor searches the window's decor view. Each lookup uses
 * Utils.findRequiredViewAsType, which fails with the quoted field name when the id is missing or
 * has another type.
 */
package io.elvizo.core.activities.blog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ViewGroup.class);
    target.tutorialContainer = Utils.findRequiredViewAsType(source, R.id.tutorial_container, "field 'tutorialContainer'", FrameLayout.class);
    target.screenContainer = Utils.findRequiredViewAsType(source, R.id.screen_container, "field 'screenContainer'", RelativeLayout.class);
    target.contentHost = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'contentHost'", FrameLayout.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'toolbarContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // unbind works once: target is nulled before the fields are cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootContainer = null;
    target.tutorialContainer = null;
    target.screenContainer = null;
    target.contentHost = null;
    target.toolbarContainer = null;
  }
}
