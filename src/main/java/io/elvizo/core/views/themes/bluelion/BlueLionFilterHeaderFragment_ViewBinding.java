/*
 * Binds the fragment's header views by id on construction and nulls them again on unbind; each
 * binding object serves one fragment and can be unbound only once.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class BlueLionFilterHeaderFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks this binding as spent.
   */
  private BlueLionFilterHeaderFragment target;

  public BlueLionFilterHeaderFragment_ViewBinding(BlueLionFilterHeaderFragment target, View source) {
    this.target = target;

    // The required lookups throw when the id is missing from the source view, naming the field in
    // the message, and the AsType forms also throw when the found view is of another class.
    target.backgroundMask = Utils.findRequiredView(source, R.id.background_mask, "field 'backgroundMask'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.headerBackground = Utils.findRequiredViewAsType(source, R.id.header_background, "field 'headerBackground'", ImageView.class);
    target.titleUnderline = Utils.findRequiredView(source, R.id.title_underline, "field 'titleUnderline'");
    target.topSeperator = Utils.findRequiredView(source, R.id.top_seperator, "field 'topSeperator'");
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", RelativeLayout.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", TextView.class);
  }

  @Override
  public void unbind() {
    BlueLionFilterHeaderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is cleared before the fragment's fields, so a second unbind hits the check
    // above instead of running again.
    this.target = null;

    target.backgroundMask = null;
    target.title = null;
    target.headerBackground = null;
    target.titleUnderline = null;
    target.topSeperator = null;
    target.searchBar = null;
    target.searchText = null;
  }
}
