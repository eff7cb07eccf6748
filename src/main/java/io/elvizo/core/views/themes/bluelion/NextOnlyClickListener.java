/*
 * Click listener tied to one BlueLionPrevNextModule, serving its next-only action.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;

/**
 * Forwards every click to module.onNextOnlyClick, ignoring which view was clicked.
 */
final class NextOnlyClickListener implements View.OnClickListener {
  private final BlueLionPrevNextModule module;

  private NextOnlyClickListener(BlueLionPrevNextModule module) {
    this.module = module;
  }

  @Override public void onClick(View view) {
    module.onNextOnlyClick();
  }

  /**
   * The only way to get an instance, since the constructor is private; each call builds a new one.
   */
  public static View.OnClickListener create(BlueLionPrevNextModule module) {
    return new NextOnlyClickListener(module);
  }
}
