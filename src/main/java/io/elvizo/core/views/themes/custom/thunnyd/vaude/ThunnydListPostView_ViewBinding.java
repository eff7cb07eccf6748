package io.elvizo.core.views.themes.custom.thunnyd.vaude;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import io.elvizo.a2416.R;

public class ThunnydListPostView_ViewBinding implements Unbinder {
    private ThunnydListPostView target;

    public ThunnydListPostView_ViewBinding(ThunnydListPostView target) {
        this(target, target);
    }

    /**
     * Resolves every field by id under source, which is the view itself when the one-argument
     * constructor is used.
     */
    public ThunnydListPostView_ViewBinding(ThunnydListPostView target, View source) {
        this.target = target;

        target.title = b_2.a(source, R.id.title, "field 'title'", TextView.class);
        target.date = b_2.a(source, R.id.date, "field 'date'", TextView.class);
        target.comments = b_2.a(source, R.id.comments, "field 'comments'", TextView.class);
        target.background = b_2.a(source, R.id.background, "field 'background'", ImageView.class);
        target.backgroundMask = b_2.a(source, R.id.background_mask, "field 'backgroundMask'", ImageView.class);
        // blend is bound to blend_view and backgroundMask to background_mask.
        target.blend = b_2.a(source, R.id.blend_view, "field 'blend'", ViewGroup.class);
    }
}
