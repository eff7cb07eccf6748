/*
 * ButterKnife binding for BasicReadLaterIndicator: the constructor looks up the icon, circle and
 * backdrop by id under the given root and writes them straight into the indicator's
 * package-visible fields. unbind nulls those fields again. findRequiredView throws if a required
 * id is missing from the inflated layout.
 */
package io.elvizo.core.views.themes;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class BasicReadLaterIndicator_ViewBinding implements Unbinder {

    private BasicReadLaterIndicator target;

    public BasicReadLaterIndicator_ViewBinding(BasicReadLaterIndicator basicReadLaterIndicator) {
        // Uses the indicator itself as the search root, because it inflated its layout into
        // itself.
        this(basicReadLaterIndicator, basicReadLaterIndicator);
    }

    public BasicReadLaterIndicator_ViewBinding(BasicReadLaterIndicator basicReadLaterIndicator, View view) {
        this.target = basicReadLaterIndicator;

        basicReadLaterIndicator.indicator = Utils.findRequiredViewAsType(view, R.id.readLaterIndicator, "field 'indicator'", ImageView.class);
        basicReadLaterIndicator.container = Utils.findRequiredView(view, R.id.circleBackground, "field 'container'");
        basicReadLaterIndicator.background = Utils.findRequiredView(view, R.id.background, "field 'background'");
    }

    @Override
    public void unbind() {
        BasicReadLaterIndicator target = this.target;
        // A second unbind call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indicator = null;
        target.container = null;
        target.background = null;
    }
}
