/*
 * Stores the video-only setting through SettingsFragment.saveVideoOnly whenever a button toggles;
 * every caller shares the one instance from getInstance.
 */
package io.elvizo.core.fragments;

import android.widget.CompoundButton;

/**
 * Stateless, so one shared instance serves every button.
 */
final class VideoOnlyToggleListener implements CompoundButton.OnCheckedChangeListener {
  /**
   * Built when the class loads, so getInstance never returns null.
   */
  private static final VideoOnlyToggleListener instance = new VideoOnlyToggleListener();
  
  private VideoOnlyToggleListener() {
  }
  
  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // The button is ignored; only the new checked state is passed on.
    SettingsFragment.saveVideoOnly(isChecked);
  }
  
  public static CompoundButton.OnCheckedChangeListener getInstance() {
    return instance;
  }
}
