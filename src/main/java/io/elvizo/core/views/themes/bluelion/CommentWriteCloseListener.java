/*
 * Click listener that calls module.onCloseClick for every click.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;

/**
 * Forwards every click to module.onCloseClick, whichever view was clicked.
 */
final class CommentWriteCloseListener implements View.OnClickListener {
  private final BlueLionCommentWriteModule module;

  private CommentWriteCloseListener(BlueLionCommentWriteModule module) {
    this.module = module;
  }

  @Override public void onClick(View view) {
    module.onCloseClick();
  }

  /**
   * The constructor is private, so this factory is the only way to obtain one; each call builds a
   * new listener.
   */
  public static View.OnClickListener create(BlueLionCommentWriteModule module) {
    return new CommentWriteCloseListener(module);
  }
}
