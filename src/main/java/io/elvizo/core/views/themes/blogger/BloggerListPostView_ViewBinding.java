/*
 * Wires the seven view fields of a BloggerListPostView to views found by id under a source view,
 * and clears them again on unbind. The one-argument constructor searches the row itself, since the
 * row inflates its layout into itself.
 */
package io.elvizo.core.views.themes.blogger;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class BloggerListPostView_ViewBinding implements Unbinder {
  private BloggerListPostView target;

  public BloggerListPostView_ViewBinding(BloggerListPostView target) {
    this(target, target);
  }

  public BloggerListPostView_ViewBinding(BloggerListPostView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when its id is missing or the view has another type,
    // so the layout must contain all seven ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.date1, "field 'dateTime'", TextView.class);
    target.dateDate = Utils.findRequiredViewAsType(source, R.id.date2, "field 'dateDate'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.blend = Utils.findRequiredViewAsType(source, R.id.blend_view, "field 'blend'", ViewGroup.class);
    target.timeDateContainer = Utils.findRequiredViewAsType(source, R.id.container_time_date, "field 'timeDateContainer'", ViewGroup.class);
  }

  public void unbind() {
    BloggerListPostView target = this.target;
    // A second unbind throws, because target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.dateTime = null;
    target.dateDate = null;
    target.comments = null;
    target.background = null;
    target.blend = null;
    target.timeDateContainer = null;
  }
}
