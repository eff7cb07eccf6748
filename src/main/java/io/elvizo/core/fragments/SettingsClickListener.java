package io.elvizo.core.fragments;

import android.view.View;

/**
 * Forwards every click to SettingsFragment.logoutSocialAccount for the given fragment.
 */
final class SettingsClickListener implements View.OnClickListener {
  private final SettingsFragment fragment;
  
  private SettingsClickListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View v) {
    SettingsFragment.logoutSocialAccount(fragment);
  }
  
  public static View.OnClickListener create(SettingsFragment fragment) {
    return new SettingsClickListener(fragment);
  }
}
