package io.elvizo.core.views.themes.bluelion;

/**
 * Wraps module.runDeferredAction as a Runnable, and each run calls it once.
 */
final class CommentWriteRunnable implements Runnable {
  private final BlueLionCommentWriteModule module;

  private CommentWriteRunnable(BlueLionCommentWriteModule module) {
    this.module = module;
  }

  @Override public void run() {
    module.runDeferredAction();
  }

  public static Runnable create(BlueLionCommentWriteModule module) {
    return new CommentWriteRunnable(module);
  }
}
