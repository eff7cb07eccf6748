/*
 * Runnable that SplashScreen posts 500 ms after start when a session is logged in; it opens
 * AppListActivity and then finishes the splash screen.
 */
package io.elvizo.core;

import android.content.Intent;

import io.elvizo.core.activities.admin.AppListActivity;

final class AppListRedirectRunnable implements Runnable {

  private final SplashScreen screen;

  private AppListRedirectRunnable(SplashScreen screen) {
    this.screen = screen;
  }

  public static Runnable create(SplashScreen screen) {
    return new AppListRedirectRunnable(screen);
  }

  @Override public final void run() {
    screen.startActivity(new Intent(screen.getApplicationContext(), AppListActivity.class));
    screen.finish();
  }

}
