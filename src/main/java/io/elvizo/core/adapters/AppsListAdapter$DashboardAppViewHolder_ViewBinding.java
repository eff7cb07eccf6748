/*
 * Fills the four view fields of a DashboardAppViewHolder by looking up resource ids in a row view,
 * and sets them back to null on unbind.
 */
package io.elvizo.core.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class AppsListAdapter$DashboardAppViewHolder_ViewBinding implements Unbinder {
  private AppsListAdapter.DashboardAppViewHolder target;

  public AppsListAdapter$DashboardAppViewHolder_ViewBinding(AppsListAdapter.DashboardAppViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not of
    // the given class, so a layout change surfaces while the row is being built.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'appIcon'", ImageView.class);
    target.statusIndicator = Utils.findRequiredView(source, R.id.status_indicator, "field 'statusIndicator'");
  }

  @Override
  public void unbind() {
    AppsListAdapter.DashboardAppViewHolder target = this.target;
    // Unbinding works once only; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.appIcon = null;
    target.statusIndicator = null;
  }
}
