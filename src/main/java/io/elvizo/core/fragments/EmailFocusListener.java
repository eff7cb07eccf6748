/*
 * Links an email field's focus changes to SettingsFragment.saveEmail for the fragment given to
 * create.
 */
package io.elvizo.core.fragments;

import android.view.View;

/**
 * Saves the email field when its focus changes.
 */
final class EmailFocusListener implements View.OnFocusChangeListener {
  /**
   * A strong reference, so the fragment stays reachable for as long as the view holding this
   * listener lives.
   */
  private final SettingsFragment fragment;
  
  private EmailFocusListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    // Runs on both gaining and losing focus, because hasFocus is not checked.
    SettingsFragment.saveEmail(fragment);
  }
  
  /**
   * The constructor is private, so every listener comes from this factory.
   */
  public static View.OnFocusChangeListener create(SettingsFragment fragment) {
    return new EmailFocusListener(fragment);
  }
}
