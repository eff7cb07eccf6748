/*
 * Assigns the slide's title, date, divider, background and filter views from the inflated view to
 * the fragment's fields, and nulls them on unbind. The divider is taken as a plain View with no
 * type check, while the others are checked against their declared classes. Any missing id fails
 * while binding. Calling unbind twice throws IllegalStateException because the first call clears
 * the target.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class BlueLionSliderFragment_ViewBinding implements Unbinder {
  private BlueLionSliderFragment target;

  public BlueLionSliderFragment_ViewBinding(BlueLionSliderFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", ImageView.class);
  }

  @Override
  public void unbind() {
    BlueLionSliderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.divider = null;
    target.background = null;
    target.filter = null;
  }
}
