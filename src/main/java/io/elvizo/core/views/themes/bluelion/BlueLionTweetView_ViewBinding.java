/*
 * ButterKnife binding for BlueLionTweetView. It assigns the avatar, name, handle and text views by
 * id from a source view, each required and type-checked, so a missing or mistyped view fails at
 * construction. The one-argument form searches the target itself.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class BlueLionTweetView_ViewBinding implements Unbinder {
    private BlueLionTweetView target;

    public BlueLionTweetView_ViewBinding(BlueLionTweetView target) {
        this(target, target);
    }

    public BlueLionTweetView_ViewBinding(BlueLionTweetView target, View source) {
        this.target = target;

        target.userImage = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'userImage'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    public void unbind() {
        BlueLionTweetView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is cleared on the first unbind, so a second call throws instead of
        // nulling fields again.
        this.target = null;

        target.userImage = null;
        target.name = null;
        target.handle = null;
        target.content = null;
    }
}
