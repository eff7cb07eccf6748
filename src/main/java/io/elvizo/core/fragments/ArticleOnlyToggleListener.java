/*
 * Forwards a switch's new checked state to SettingsFragment.saveArticleOnly.
 */
package io.elvizo.core.fragments;

import android.widget.CompoundButton;

/**
 * Stateless, so one shared instance serves every button.
 */
final class ArticleOnlyToggleListener implements CompoundButton.OnCheckedChangeListener {
  /**
   * Created eagerly when the class loads; getInstance always returns this same object.
   */
  private static final ArticleOnlyToggleListener instance = new ArticleOnlyToggleListener();
  
  private ArticleOnlyToggleListener() {
  }
  
  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // The button is ignored; only the new checked state is passed on.
    SettingsFragment.saveArticleOnly(isChecked);
  }
  
  public static CompoundButton.OnCheckedChangeListener getInstance() {
    return instance;
  }
}
