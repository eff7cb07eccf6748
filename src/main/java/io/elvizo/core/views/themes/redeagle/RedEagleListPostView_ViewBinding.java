/*
 * Resolves the seven views of a list post row by id into the row's fields, and clears them again
 * on unbind. Each lookup requires the view to exist with the given type.
 */
package io.elvizo.core.views.themes.redeagle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;
import io.elvizo.core.views.TriangleView;

public class RedEagleListPostView_ViewBinding implements Unbinder {
    private RedEagleListPostView target;

    public RedEagleListPostView_ViewBinding(RedEagleListPostView target) {
        // Uses the row itself as the view to search, since the row inflates its layout into
        // itself.
        this(target, target);
    }

    public RedEagleListPostView_ViewBinding(RedEagleListPostView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type; the
        // quoted field name only labels that failure.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.bgText = Utils.findRequiredViewAsType(source, R.id.background_alternative, "field 'bgText'", TextView.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        target.blend = Utils.findRequiredViewAsType(source, R.id.blend_view, "field 'blend'", ViewGroup.class);
        target.triangleViewBottom = Utils.findRequiredViewAsType(source, R.id.triangleBottom, "field 'triangleViewBottom'", TriangleView.class);
        target.triangleViewTop = Utils.findRequiredViewAsType(source, R.id.triangleTop, "field 'triangleViewTop'", TriangleView.class);
    }

    @Override
    public void unbind() {
        RedEagleListPostView target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All seven fields are nulled so the row holds no view references after unbinding.
        target.title = null;
        target.date = null;
        target.bgText = null;
        target.background = null;
        target.blend = null;
        target.triangleViewBottom = null;
        target.triangleViewTop = null;
    }
}
