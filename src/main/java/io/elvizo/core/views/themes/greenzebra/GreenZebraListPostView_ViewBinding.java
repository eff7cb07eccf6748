/*
 * Connects GreenZebraListPostView's bound fields to its inflated child views and later releases
 * them. ButterKnife.bind(this) in the view builds this binding with the view itself as the source.
 */
package io.elvizo.core.views.themes.greenzebra;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;
import io.elvizo.core.views.TriangleView;

public class GreenZebraListPostView_ViewBinding implements Unbinder {
    private GreenZebraListPostView target;

    public GreenZebraListPostView_ViewBinding(GreenZebraListPostView target) {
        this(target, target);
    }

    public GreenZebraListPostView_ViewBinding(GreenZebraListPostView target, View source) {
        this.target = target;

        // Each lookup throws with a message naming the field if the id is missing or the view has
        // another type, so the layout needs all seven ids.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        target.backgroundMask = Utils.findRequiredViewAsType(source, R.id.background_mask, "field 'backgroundMask'", ImageView.class);
        target.triangleView = Utils.findRequiredViewAsType(source, R.id.triangle, "field 'triangleView'", TriangleView.class);
        target.blend = Utils.findRequiredViewAsType(source, R.id.blend_view, "field 'blend'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        GreenZebraListPostView target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.date = null;
        target.comments = null;
        target.background = null;
        target.backgroundMask = null;
        target.triangleView = null;
        target.blend = null;
    }
}
