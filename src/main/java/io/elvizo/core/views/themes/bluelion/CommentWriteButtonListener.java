package io.elvizo.core.views.themes.bluelion;

import android.view.View;

/**
 * Forwards every click to module.onButtonClick, whichever view was clicked.
 */
final class CommentWriteButtonListener implements View.OnClickListener {
  private final BlueLionCommentWriteModule module;

  private CommentWriteButtonListener(BlueLionCommentWriteModule module) {
    this.module = module;
  }

  @Override public void onClick(View view) {
    module.onButtonClick();
  }

  public static View.OnClickListener create(BlueLionCommentWriteModule module) {
    return new CommentWriteButtonListener(module);
  }
}
