/*
 * Runnable that clears a view's background colour; TutorialFragment posts it on its root view 500
 * ms after the pager settles on the last page.
 */
package io.elvizo.core;

import android.graphics.Color;
import android.view.View;

final class ClearBackgroundRunnable implements Runnable {

  private final View target;

  private ClearBackgroundRunnable(View target) {
    this.target = target;
  }

  public static Runnable create(View target) {
    return new ClearBackgroundRunnable(target);
  }

  /**
   * A transparent background lets whatever is behind show through.
   */
  @Override public final void run() {
    target.setBackgroundColor(Color.TRANSPARENT);
  }

}
