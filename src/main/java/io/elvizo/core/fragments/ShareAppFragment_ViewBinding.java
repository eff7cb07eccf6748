/*
 * Looks up ShareAppFragment's four required view fields in its share layout and clears them on
 * unbind. Each lookup fails at bind time when an id is missing.
 */
package io.elvizo.core.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class ShareAppFragment_ViewBinding implements Unbinder {
  private ShareAppFragment target;

  public ShareAppFragment_ViewBinding(ShareAppFragment target, View view) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(view, R.id.subTitle, "field 'subtitle'", TextView.class);
    target.header = Utils.findRequiredViewAsType(view, R.id.headerImage, "field 'header'", ImageView.class);
    target.shareButton = Utils.findRequiredViewAsType(view, R.id.shareButton, "field 'shareButton'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareAppFragment target = this.target;
    // Calling unbind twice throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.header = null;
    target.shareButton = null;
  }
}
