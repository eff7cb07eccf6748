/*
 * ButterKnife binding for FlatReadLaterIndicator: the constructor finds the icon, circle and label
 * by id under the given root and assigns them to the indicator's package-visible fields. unbind
 * clears them. findRequiredView and findRequiredViewAsType throw when an id is missing, and the
 * typed variant also throws when the view has the wrong class.
 */
package io.elvizo.core.views.themes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class FlatReadLaterIndicator_ViewBinding implements Unbinder {

    private FlatReadLaterIndicator target;

    public FlatReadLaterIndicator_ViewBinding(FlatReadLaterIndicator flatReadLaterIndicator) {
        // The indicator serves as its own search root, since it inflated its layout into itself.
        this(flatReadLaterIndicator, flatReadLaterIndicator);
    }

    public FlatReadLaterIndicator_ViewBinding(FlatReadLaterIndicator flatReadLaterIndicator, View view) {
        this.target = flatReadLaterIndicator;

        flatReadLaterIndicator.indicator = Utils.findRequiredViewAsType(view, R.id.readLaterIndicator, "field 'indicator'", ImageView.class);
        flatReadLaterIndicator.container = Utils.findRequiredView(view, R.id.circleBackground, "field 'container'");
        flatReadLaterIndicator.readLaterText = Utils.findRequiredViewAsType(view, R.id.readLaterText, "field 'readLaterText'", TextView.class);
    }

    @Override
    public void unbind() {
        FlatReadLaterIndicator target = this.target;
        // Unbinding twice throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indicator = null;
        target.container = null;
        target.readLaterText = null;
    }
}
