/*
 * Binds and releases GreenzebraSliderFragment's six view fields. ButterKnife.bind(this, selfView)
 * builds this binding with the inflated view as source. Subclasses without their own binding, such
 * as GreenZebraSingleSliderFragment, use this one as well.
 */
package io.elvizo.core.views.themes.greenzebra;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;
import io.elvizo.core.views.TriangleView;

public class GreenzebraSliderFragment_ViewBinding implements Unbinder {
    private GreenzebraSliderFragment target;

    public GreenzebraSliderFragment_ViewBinding(GreenzebraSliderFragment target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
        target.triangleView = Utils.findRequiredViewAsType(source, R.id.triangle, "field 'triangleView'", TriangleView.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        // filter is looked up as a plain View with no type check, but like the others it must
        // exist.
        target.filter = Utils.findRequiredView(source, R.id.filter, "field 'filter'");

    }

    @Override
    public void unbind() {
        GreenzebraSliderFragment target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.date = null;
        target.comments = null;
        target.triangleView = null;
        target.background = null;
        target.filter = null;
    }
}
