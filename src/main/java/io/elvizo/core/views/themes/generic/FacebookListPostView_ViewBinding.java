/*
 * A ButterKnife binding for FacebookListPostView. The two-argument constructor finds each of the
 * fourteen annotated views by id inside source and assigns it to the target's public field. unbind
 * detaches the target and nulls the same fields. Each lookup throws if its id is missing from the
 * layout or the view has the wrong type, so the layout and the field list must stay in step.
 */
package io.elvizo.core.views.themes.generic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class FacebookListPostView_ViewBinding implements Unbinder {
    private FacebookListPostView target;

    public FacebookListPostView_ViewBinding(FacebookListPostView target) {
        // The row itself is the search root, so its children must be inflated before this runs.
        this(target, target);
    }

    public FacebookListPostView_ViewBinding(FacebookListPostView target, View source) {
        this.target = target;

        target.interactionCount = Utils.findRequiredViewAsType(source, R.id.interactionCount, "field 'interactionCount'", TextView.class);
        target.interactionCountNoThumb = Utils.findRequiredViewAsType(source, R.id.interactionCountNoThumb, "field 'interactionCountNoThumb'", TextView.class);
        target.story = Utils.findRequiredViewAsType(source, R.id.story, "field 'story'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The link field is bound from the hostname id, not a link id, so the layout must provide
        // R.id.hostname.
        target.link = Utils.findRequiredViewAsType(source, R.id.hostname, "field 'link'", TextView.class);
        target.linkTitle = Utils.findRequiredViewAsType(source, R.id.linkTitle, "field 'linkTitle'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.interactions = Utils.findRequiredViewAsType(source, R.id.interactions, "field 'interactions'", RelativeLayout.class);
        target.interactionsNoThumb = Utils.findRequiredViewAsType(source, R.id.interactionsNoThumb, "field 'interactionsNoThumb'", RelativeLayout.class);
        target.linkBox = Utils.findRequiredViewAsType(source, R.id.linkBox, "field 'linkBox'", RelativeLayout.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        target.typeIcon = Utils.findRequiredViewAsType(source, R.id.typeIcon, "field 'typeIcon'", ImageView.class);
        target.linkBoxIcon = Utils.findRequiredViewAsType(source, R.id.linkBoxIcon, "field 'linkBoxIcon'", ImageView.class);
        // Uses findRequiredView with no type check, since the field is a plain View.
        target.noThumbSeperator = Utils.findRequiredView(source, R.id.noThumbSeperator, "field 'noThumbSeperator'");
    }

    @Override
    public void unbind() {
        FacebookListPostView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind fails at the check above
        // instead of nulling fields twice.
        this.target = null;

        target.interactionCount = null;
        target.interactionCountNoThumb = null;
        target.story = null;
        target.title = null;
        target.link = null;
        target.linkTitle = null;
        target.date = null;
        target.interactions = null;
        target.interactionsNoThumb = null;
        target.linkBox = null;
        target.background = null;
        target.typeIcon = null;
        target.linkBoxIcon = null;
        target.noThumbSeperator = null;
    }
}
