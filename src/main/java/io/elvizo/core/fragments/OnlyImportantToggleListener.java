/*
 * Stores the only-important setting through SettingsFragment.saveOnlyImportant each time a button
 * toggles; callers take the one shared instance from getInstance.
 */
package io.elvizo.core.fragments;

import android.widget.CompoundButton;

/**
 * Stateless, so one shared instance serves every button.
 */
final class OnlyImportantToggleListener implements CompoundButton.OnCheckedChangeListener {
  /**
   * Built when the class loads, so getInstance never returns null.
   */
  private static final OnlyImportantToggleListener instance = new OnlyImportantToggleListener();
  
  private OnlyImportantToggleListener() {
  }
  
  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // The button is ignored; only the new checked state is passed on.
    SettingsFragment.saveOnlyImportant(isChecked);
  }
  
  public static CompoundButton.OnCheckedChangeListener getInstance() {
    return instance;
  }
}
