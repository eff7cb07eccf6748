/*
 * Holds one SettingsFragment and calls the static SettingsFragment.saveUsername with it on every
 * focus change; instances come only from create.
 */
package io.elvizo.core.fragments;

import android.view.View;

/**
 * Saves the username field when its focus changes.
 */
final class UsernameFocusListener implements View.OnFocusChangeListener {
  /**
   * The fragment whose username field is saved, fixed at creation.
   */
  private final SettingsFragment fragment;
  
  private UsernameFocusListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    // Runs on both gaining and losing focus, because hasFocus is not checked.
    SettingsFragment.saveUsername(fragment);
  }
  
  public static View.OnFocusChangeListener create(SettingsFragment fragment) {
    return new UsernameFocusListener(fragment);
  }
}
