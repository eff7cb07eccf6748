package io.elvizo.core.views.themes.generic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import io.elvizo.a2416.R;

public class FacebookListPostView_ViewBinding implements Unbinder {
    private FacebookListPostView target;

    public FacebookListPostView_ViewBinding(FacebookListPostView target) {
        this(target, target);
    }

    /**
     * Looks up each field by id under source; the one-argument constructor uses the view itself as
     * source.
     */
    public FacebookListPostView_ViewBinding(FacebookListPostView target, View source) {
        this.target = target;

        target.interactionCount = b_2.a(source, R.id.interactionCount, "field 'interactionCount'", TextView.class);
        target.interactionCountNoThumb = b_2.a(source, R.id.interactionCountNoThumb, "field 'interactionCountNoThumb'", TextView.class);
        target.story = b_2.a(source, R.id.story, "field 'story'", TextView.class);
        target.title = b_2.a(source, R.id.title, "field 'title'", TextView.class);
        // The link field is bound to the hostname id, not to a link id.
        target.link = b_2.a(source, R.id.hostname, "field 'link'", TextView.class);
        target.linkTitle = b_2.a(source, R.id.linkTitle, "field 'linkTitle'", TextView.class);
        target.date = b_2.a(source, R.id.date, "field 'date'", TextView.class);
        target.interactions = b_2.a(source, R.id.interactions, "field 'interactions'", RelativeLayout.class);
        target.interactionsNoThumb = b_2.a(source, R.id.interactionsNoThumb, "field 'interactionsNoThumb'", RelativeLayout.class);
        target.linkBox = b_2.a(source, R.id.linkBox, "field 'linkBox'", RelativeLayout.class);
        target.background = b_2.a(source, R.id.background, "field 'background'", ImageView.class);
        target.typeIcon = b_2.a(source, R.id.typeIcon, "field 'typeIcon'", ImageView.class);
        target.linkBoxIcon = b_2.a(source, R.id.linkBoxIcon, "field 'linkBoxIcon'", ImageView.class);
        // No type is given here, so this field stays a plain View.
        target.noThumbSeperator = b_2.a(source, R.id.noThumbSeperator, "field 'noThumbSeperator'");
    }
}
