/*
 * Binds the seven ButterKnife fields of RedEagleToolbarView by id and clears them again. The
 * one-argument constructor searches the toolbar itself, which works because the toolbar inflates
 * its layout into itself before binding. findRequiredViewAsType throws when an id is missing or
 * its view has the wrong type, so a layout that drops one of these ids fails at construction.
 */
package io.elvizo.core.views.themes.redeagle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class RedEagleToolbarView_ViewBinding implements Unbinder {
  private RedEagleToolbarView target;

  public RedEagleToolbarView_ViewBinding(RedEagleToolbarView target) {
    this(target, target);
  }

  public RedEagleToolbarView_ViewBinding(RedEagleToolbarView target, View source) {
    this.target = target;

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
    RedEagleToolbarView target = this.target;
    // A second unbind throws, since the first one cleared target. Fields set in code, such as
    // headerImage, menuButton and triangleOverlay, are left alone.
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
