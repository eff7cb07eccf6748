/*
 * Binds the four views of RedEagleSliderFragment by id from a source view, and clears them again
 * on unbind. findRequiredViewAsType throws if an id is missing or has the wrong type. A layout
 * without title, date, triangleBottom or background therefore fails at bind time.
 */
package io.elvizo.core.views.themes.redeagle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;
import io.elvizo.core.views.TriangleView;

public class RedEagleSliderFragment_ViewBinding implements Unbinder {
  private RedEagleSliderFragment target;

  public RedEagleSliderFragment_ViewBinding(RedEagleSliderFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.triangleViewBottom = Utils.findRequiredViewAsType(source, R.id.triangleBottom, "field 'triangleViewBottom'", TriangleView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
  }

  @Override
  public void unbind() {
    RedEagleSliderFragment target = this.target;
    // A second unbind throws, because the first one cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.triangleViewBottom = null;
    target.background = null;
  }
}
