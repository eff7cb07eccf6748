/*
 * Binds BlueLionToolbarView's eight view fields to children of a source view by id, and clears
 * them again on unbind. Each lookup uses findRequiredViewAsType, so a missing id or a view of the
 * wrong class fails during construction; the error message names the field. The one-argument
 * constructor looks the ids up inside the target itself.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class BlueLionToolbarView_ViewBinding implements Unbinder {
    private BlueLionToolbarView target;

    public BlueLionToolbarView_ViewBinding(BlueLionToolbarView target) {
        // The target serves as its own source, so ids are searched among the target's own
        // children.
        this(target, target);
    }

    public BlueLionToolbarView_ViewBinding(BlueLionToolbarView target, View source) {
        this.target = target;

        target.menuButton = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menuButton'", ImageView.class);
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
        BlueLionToolbarView target = this.target;
        // unbind may run only once per binding: the first call clears the stored target, and any
        // later call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated unbind is stopped by the check
        // above.
        this.target = null;

        target.menuButton = null;
        target.rightButton = null;
        target.title = null;
        target.detail = null;
        target.titleContainer = null;
        target.searchContainer = null;
        target.rootContainer = null;
        target.searchText = null;
    }
}
