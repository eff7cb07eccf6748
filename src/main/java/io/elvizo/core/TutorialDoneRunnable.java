/*
 * Runnable that ends the tutorial: it sets tutorialDone in AppState and saves it so the flag
 * persists, then calls the fragment's finish listener if one is set.
 */
package io.elvizo.core;

import io.elvizo.core.helpers.AppState;

final class TutorialDoneRunnable implements Runnable {

  private final TutorialFragment fragment;

  private TutorialDoneRunnable(TutorialFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(TutorialFragment fragment) {
    return new TutorialDoneRunnable(fragment);
  }

  @Override public final void run() {
    AppState.identity.tutorialDone = true;
    AppState.save();

    if (fragment.finishListener != null) {
      fragment.finishListener.onDone();
    }
  }
}
