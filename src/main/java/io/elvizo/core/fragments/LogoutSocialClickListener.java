/*
 * Holds one SettingsFragment and hands each click to the static
 * SettingsFragment.logoutSocialAccount for it; instances come only from create.
 */
package io.elvizo.core.fragments;

import android.view.View;

/**
 * Forwards every click to SettingsFragment.logoutSocialAccount for the given fragment.
 */
final class LogoutSocialClickListener implements View.OnClickListener {
  private final SettingsFragment fragment;
  
  private LogoutSocialClickListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View v) {
    // The clicked view is ignored, so one listener can serve several views of the same fragment.
    SettingsFragment.logoutSocialAccount(fragment);
  }
  
  public static View.OnClickListener create(SettingsFragment fragment) {
    return new LogoutSocialClickListener(fragment);
  }
}
