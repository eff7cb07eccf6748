/*
 * Click listener, made only through the static factory, that calls the comment write module's
 * onSubmitClick on every click, whatever view was clicked.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;

final class CommentWriteSubmitListener implements View.OnClickListener {
  private final BlueLionCommentWriteModule module;

  private CommentWriteSubmitListener(BlueLionCommentWriteModule module) {
    this.module = module;
  }

  @Override public void onClick(View view) {
    module.onSubmitClick();
  }

  public static View.OnClickListener create(BlueLionCommentWriteModule module) {
    return new CommentWriteSubmitListener(module);
  }
}
