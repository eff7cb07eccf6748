/*
 * Runnable bridge that invokes hideUserData on the module given to create.
 */
package io.elvizo.core.views.themes.bluelion;

/**
 * Wraps module.hideUserData as a Runnable, and each run calls it once.
 */
final class CommentWriteHideRunnable implements Runnable {
  private final BlueLionCommentWriteModule module;

  private CommentWriteHideRunnable(BlueLionCommentWriteModule module) {
    this.module = module;
  }

  @Override public void run() {
    module.hideUserData();
  }

  /**
   * The sole way to build one, since the constructor is private; each call returns a new instance.
   */
  public static Runnable create(BlueLionCommentWriteModule module) {
    return new CommentWriteHideRunnable(module);
  }
}
