/*
 * ButterKnife binding for BlueLionTwitterHeader. It assigns the profile image, name, Twitter name
 * and follow button by id from a source view, and fails at construction if any is missing or of
 * another class. unbind clears these four fields and the stored target, and a second unbind throws
 * IllegalStateException. The author field is not a view and is never touched.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class BlueLionTwitterHeader_ViewBinding implements Unbinder {
    private BlueLionTwitterHeader target;

    public BlueLionTwitterHeader_ViewBinding(BlueLionTwitterHeader target) {
        this(target, target);
    }

    public BlueLionTwitterHeader_ViewBinding(BlueLionTwitterHeader target, View source) {
        this.target = target;

        target.userImage = Utils.findRequiredViewAsType(source, R.id.profileimage, "field 'userImage'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.twitterName = Utils.findRequiredViewAsType(source, R.id.twitterName, "field 'twitterName'", TextView.class);
        target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", Button.class);
    }

    @Override
    public void unbind() {
        BlueLionTwitterHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userImage = null;
        target.name = null;
        target.twitterName = null;
        target.follow = null;
    }
}
