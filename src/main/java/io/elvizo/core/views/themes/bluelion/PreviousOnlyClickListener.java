/*
 * Click listener tied to one BlueLionPrevNextModule, serving its previous-only action.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;

/**
 * Forwards every click to module.onPreviousOnlyClick, ignoring which view was clicked.
 */
final class PreviousOnlyClickListener implements View.OnClickListener {
  private final BlueLionPrevNextModule module;

  private PreviousOnlyClickListener(BlueLionPrevNextModule module) {
    this.module = module;
  }

  @Override public void onClick(View view) {
    module.onPreviousOnlyClick();
  }

  /**
   * The only way to get an instance, since the constructor is private; each call builds a new one.
   */
  public static View.OnClickListener create(BlueLionPrevNextModule module) {
    return new PreviousOnlyClickListener(module);
  }
}
