/*
 * Assigns the card's title, category and image views from the given inflated view to the
 * fragment's fields, and nulls them on unbind. The view with id image goes into the field named
 * background. Only a two-argument constructor exists, since the fragment's views live in the view
 * it inflates. A missing id fails while binding, and a second unbind throws IllegalStateException.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class BlueLionRecommendationFragment_ViewBinding implements Unbinder {
  private BlueLionRecommendationFragment target;

  public BlueLionRecommendationFragment_ViewBinding(BlueLionRecommendationFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.image, "field 'background'", ImageView.class);
  }

  @Override
  public void unbind() {
    BlueLionRecommendationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.category = null;
    target.background = null;
  }
}
