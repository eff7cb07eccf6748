/*
 * Fills and clears CurvedToolbarView's @BindView fields. The constructor looks up each id in the
 * source view and assigns it to the matching field, and unbind nulls those fields again.
 * ButterKnife.bind(this) in the toolbar's constructor reaches this class, so the views have to be
 * inflated first.
 */
package io.elvizo.core.views.themes.curved;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class CurvedToolbarView_ViewBinding implements Unbinder {
  private CurvedToolbarView target;

  public CurvedToolbarView_ViewBinding(CurvedToolbarView target) {
    // The toolbar is its own source, so ids are searched inside the toolbar's inflated views.
    this(target, target);
  }

  public CurvedToolbarView_ViewBinding(CurvedToolbarView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or its view is not of the given type,
    // naming the field in the message.
    target.rightButton = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'rightButton'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'searchContainer'", RelativeLayout.class);
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_root, "field 'rootContainer'", RelativeLayout.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", EditText.class);
  }

  @Override
  public void unbind() {
    CurvedToolbarView target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightButton = null;
    target.title = null;
    target.detail = null;
    target.titleContainer = null;
    target.searchContainer = null;
    target.rootContainer = null;
    target.searchText = null;
  }
}
