/*
 * Wires the seven view fields of a BloggerSliderFragment to views found by id under the fragment's
 * inflated view, and clears them on unbind. Only the two-argument form exists, as a fragment is
 * not a view and always needs a separate source.
 */
package io.elvizo.core.views.themes.blogger;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class BloggerSliderFragment_ViewBinding implements Unbinder {
  private BloggerSliderFragment target;

  public BloggerSliderFragment_ViewBinding(BloggerSliderFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.date1, "field 'dateTime'", TextView.class);
    target.dateDate = Utils.findRequiredViewAsType(source, R.id.date2, "field 'dateDate'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
    target.timeDateContainer = Utils.findRequiredViewAsType(source, R.id.container_time_date, "field 'timeDateContainer'", ViewGroup.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    // The overlay field is typed as a plain View, so it is looked up without a type check.
    target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
  }

  public void unbind() {
    BloggerSliderFragment target = this.target;
    // Calling unbind twice throws, as target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.dateTime = null;
    target.dateDate = null;
    target.comments = null;
    target.timeDateContainer = null;
    target.background = null;
    target.overlay = null;
  }
}
