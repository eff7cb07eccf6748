package io.elvizo.core;

import io.elvizo.core.helpers.AppState;

final class TutorialDoneRunnable implements Runnable {

  private final TutorialFragment listener;

  private TutorialDoneRunnable(TutorialFragment listener) {
    this.listener = listener;
  }

  public static Runnable create(TutorialFragment listener) {
    return new TutorialDoneRunnable(listener);
  }

  /**
   * The flag is persisted even when no finish listener is set.
   */
  @Override public final void run() {
    AppState.identity.tutorialDone = true;
    AppState.save();

    if (listener.finishListener != null) {
      listener.finishListener.onDone();
    }
  }
}
