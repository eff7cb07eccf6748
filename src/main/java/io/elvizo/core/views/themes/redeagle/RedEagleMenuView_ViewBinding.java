/*
 * Resolves the menu's page list and root layout by id into the menu's fields, and clears them on
 * unbind. Both views must exist with the given types.
 */
package io.elvizo.core.views.themes.redeagle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class RedEagleMenuView_ViewBinding implements Unbinder {
    private RedEagleMenuView target;

    public RedEagleMenuView_ViewBinding(RedEagleMenuView target) {
        // Searches the menu itself, since init inflates its layout into the menu.
        this(target, target);
    }

    public RedEagleMenuView_ViewBinding(RedEagleMenuView target, View source) {
        this.target = target;

        // Fails when the id is absent or the view has another type.
        target.pageList = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'pageList'", LinearLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RedEagleMenuView target = this.target;
        // Guards against a second unbind after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageList = null;
        target.rootView = null;
    }
}
