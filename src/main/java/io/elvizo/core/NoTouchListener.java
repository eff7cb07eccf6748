/*
 * Shared stateless touch listener that consumes every touch by returning true; TutorialFragment
 * uses it to stop paging on the last page.
 */
package io.elvizo.core;

import android.view.MotionEvent;
import android.view.View;

final class NoTouchListener implements View.OnTouchListener {

  private static final NoTouchListener INSTANCE = new NoTouchListener();

  private NoTouchListener() {
  }

  public static View.OnTouchListener get() {
    return INSTANCE;
  }

  @Override public final boolean onTouch(View v, MotionEvent event) {
    return true;
  }
}
