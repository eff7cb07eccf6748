/*
 * Click listener tied to one BlueLionPrevNextModule, serving its previous action.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;

/**
 * Forwards every click to module.onPreviousClick, ignoring which view was clicked.
 */
final class PreviousClickListener implements View.OnClickListener {
  private final BlueLionPrevNextModule module;

  private PreviousClickListener(BlueLionPrevNextModule module) {
    this.module = module;
  }

  @Override public void onClick(View view) {
    module.onPreviousClick();
  }

  /**
   * The constructor is private; this factory returns a fresh listener on every call.
   */
  public static View.OnClickListener create(BlueLionPrevNextModule module) {
    return new PreviousClickListener(module);
  }
}
