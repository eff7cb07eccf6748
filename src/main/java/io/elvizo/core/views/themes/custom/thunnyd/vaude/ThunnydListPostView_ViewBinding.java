/*
 * A ButterKnife binding for ThunnydListPostView. The constructor finds each annotated view by id
 * inside source and assigns it to the target's field, and unbind clears the fields again.
 * findRequiredViewAsType throws if an id is missing or the view has the wrong type.
 */
package io.elvizo.core.views.themes.custom.thunnyd.vaude;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class ThunnydListPostView_ViewBinding implements Unbinder {
    private ThunnydListPostView target;

    public ThunnydListPostView_ViewBinding(ThunnydListPostView target) {
        // The view itself is the search root, so its layout must already be inflated, as
        // ThunnydListPostView does before calling ButterKnife.bind.
        this(target, target);
    }

    public ThunnydListPostView_ViewBinding(ThunnydListPostView target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        target.backgroundMask = Utils.findRequiredViewAsType(source, R.id.background_mask, "field 'backgroundMask'", ImageView.class);
        target.blend = Utils.findRequiredViewAsType(source, R.id.blend_view, "field 'blend'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        ThunnydListPostView target = this.target;
        // target is nulled on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.date = null;
        target.comments = null;
        target.background = null;
        target.backgroundMask = null;
        target.blend = null;
    }
}
