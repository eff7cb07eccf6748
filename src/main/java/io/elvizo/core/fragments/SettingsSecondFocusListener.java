package io.elvizo.core.fragments;

import android.view.View;

/**
 * Handles focus changes for the second settings field.
 */
final class SettingsSecondFocusListener implements View.OnFocusChangeListener {
  private final SettingsFragment fragment;
  
  private SettingsSecondFocusListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    // Runs on both gaining and losing focus, because hasFocus is not checked.
    SettingsFragment.saveEmail(fragment);
  }
  
  public static View.OnFocusChangeListener create(SettingsFragment fragment) {
    return new SettingsSecondFocusListener(fragment);
  }
}
