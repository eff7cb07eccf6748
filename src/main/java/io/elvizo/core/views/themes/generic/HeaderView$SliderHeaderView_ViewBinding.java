/*
 * A ButterKnife binding for SliderHeaderView. It finds the pager and circle indicator by id inside
 * source and assigns them, and it clears both on unbind; a second unbind throws because target is
 * nulled first.
 */
package io.elvizo.core.views.themes.generic;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

import me.relex.circleindicator.CircleIndicator;

public class HeaderView$SliderHeaderView_ViewBinding implements Unbinder {
  private HeaderView.SliderHeaderView target;

  public HeaderView$SliderHeaderView_ViewBinding(HeaderView.SliderHeaderView target) {
    this(target, target);
  }

  public HeaderView$SliderHeaderView_ViewBinding(HeaderView.SliderHeaderView target,
      View source) {
    this.target = target;

    // Both ids must exist in the inflated layout with these types, or the constructor throws.
    target.vp = Utils.findRequiredViewAsType(source, R.id.slider_pager, "field 'vp'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circleIndicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    HeaderView.SliderHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.circleIndicator = null;
  }
}
