package io.elvizo.core.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import io.elvizo.a2416.R;

/**
 * Binds ShareAppFragment's views; the ids must exist in the share_page layout.
 */
public class ShareAppFragment_ViewBinding implements Unbinder {
  private ShareAppFragment target;

  public ShareAppFragment_ViewBinding(ShareAppFragment target, View view) {
    this.target = target;

    target.title = butterknife.a.b_2.a(view, R.id.title, "field 'title'", TextView.class);
    target.subtitle = butterknife.a.b_2.a(view, R.id.subTitle, "field 'subtitle'", TextView.class);
    target.header = butterknife.a.b_2.a(view, R.id.headerImage, "field 'header'", ImageView.class);
    target.shareButton = butterknife.a.b_2.a(view, R.id.shareButton, "field 'shareButton'", TextView.class);
  }
}
