/*
 * Binds PlusFragment's nine views from a view tree, wires the plus button's click to buyPlus, and
 * undoes all of it in unbind. Every lookup is required, so a missing id or wrong type throws at
 * bind time with the field or method named. Clicks pass through DebouncingOnClickListener. unbind
 * nulls each bound field, removes the click listener and throws IllegalStateException if it is
 * called twice.
 */
package io.elvizo.core.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class PlusFragment_ViewBinding implements Unbinder {
  private PlusFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View plusButton;

  public PlusFragment_ViewBinding(final PlusFragment target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.headerImage, "field 'header'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.headerDescription, "field 'description'", TextView.class);
    target.plusBadge = Utils.findRequiredViewAsType(source, R.id.badge, "field 'plusBadge'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.monthPlaceholder = Utils.findRequiredViewAsType(source, R.id.monthPlaceholder, "field 'monthPlaceholder'", TextView.class);
    // A single lookup serves both the buyButton field and the click binding, which is why the
    // message names both. The view is then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.plusButton, "field 'buyButton' and method 'buyPlus'");
    target.buyButton = Utils.castView(view, R.id.plusButton, "field 'buyButton'", TextView.class);
    plusButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyPlus();
      }
    });
    target.capabilityList = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'capabilityList'", LinearLayout.class);
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.headerContainer, "field 'headerContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PlusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // target is cleared first, which is what makes a second unbind throw.
    this.target = null;
    target.header = null;
    target.title = null;
    target.description = null;
    target.plusBadge = null;
    target.price = null;
    target.monthPlaceholder = null;
    target.buyButton = null;
    target.capabilityList = null;
    target.headerContainer = null;

    plusButton.setOnClickListener(null);
    plusButton = null;
  }
}
