/*
 * Resolves a post header fragment's four views by id from its inflated layout, and clears them on
 * unbind.
 */
package io.elvizo.core.views.themes.redeagle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class RedEaglePostHeader_ViewBinding implements Unbinder {
    private RedEaglePostHeader target;

    /**
     * Takes the inflated view as the source, because a fragment is not itself a view.
     */
    public RedEaglePostHeader_ViewBinding(RedEaglePostHeader target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        // overlay is a plain View, so it needs no type check.
        target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
    }

    @Override
    public void unbind() {
        RedEaglePostHeader target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.date = null;
        target.background = null;
        target.overlay = null;
    }
}
