package io.elvizo.core.fragments;

import android.view.View;

/**
 * Handles focus changes for the first settings field.
 */
final class SettingsFirstFocusListener implements View.OnFocusChangeListener {
  private final SettingsFragment fragment;
  
  private SettingsFirstFocusListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    // Runs on both gaining and losing focus, because hasFocus is not checked.
    SettingsFragment.saveUsername(fragment);
  }
  
  public static View.OnFocusChangeListener create(SettingsFragment fragment) {
    return new SettingsFirstFocusListener(fragment);
  }
}
