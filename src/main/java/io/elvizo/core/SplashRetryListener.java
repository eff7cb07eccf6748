/*
 * Click listener for the splash placeholder's refresh action; each click reruns
 * SplashScreen.openNextScreen, retrying a configuration fetch that failed.
 */
package io.elvizo.core;

import android.view.View;

final class SplashRetryListener implements View.OnClickListener {

  private final SplashScreen screen;

  private SplashRetryListener(SplashScreen screen) {
    this.screen = screen;
  }

  public static View.OnClickListener create(SplashScreen screen) {
    return new SplashRetryListener(screen);
  }

  @Override public final void onClick(View view) {
    screen.openNextScreen();
  }

}
