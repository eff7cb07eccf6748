/*
 * Runnable posted by SplashScreen 500 ms after start when no session is logged in; it opens
 * LoginActivity and then finishes the splash screen.
 */
package io.elvizo.core;

import android.content.Intent;

import io.elvizo.core.activities.admin.LoginActivity;

final class LoginRedirectRunnable implements Runnable {

  private final SplashScreen screen;

  private LoginRedirectRunnable(SplashScreen screen) {
    this.screen = screen;
  }

  public static Runnable create(SplashScreen screen) {
    return new LoginRedirectRunnable(screen);
  }

  @Override public final void run() {
    screen.startActivity(new Intent(screen.getApplicationContext(), LoginActivity.class));
    screen.finish();
  }

}
