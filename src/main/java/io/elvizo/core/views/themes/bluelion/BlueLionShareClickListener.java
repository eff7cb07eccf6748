/*
 * Click listener built only through the static factory; it keeps a context and a post and passes
 * both to AppUtils.sharePost on each click, whatever view was clicked.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.view.View;

import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppUtils;

final class BlueLionShareClickListener implements View.OnClickListener {
  private final Context context;
  private final Post post;

  private BlueLionShareClickListener(Context context, Post post) {
    this.context = context;
    this.post = post;
  }

  @Override public void onClick(View view) {
    AppUtils.sharePost(context, post);
  }

  public static View.OnClickListener create(Context context, Post post) {
    return new BlueLionShareClickListener(context, post);
  }
}
