/*
 * Click listener tied to one BlueLionPrevNextModule, created through its factory.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;

/**
 * Forwards every click to module.onNextClick, ignoring which view was clicked.
 */
final class NextClickListener implements View.OnClickListener {
  private final BlueLionPrevNextModule module;

  private NextClickListener(BlueLionPrevNextModule module) {
    this.module = module;
  }

  @Override public void onClick(View view) {
    module.onNextClick();
  }

  /**
   * The constructor is private; this factory returns a fresh listener on every call.
   */
  public static View.OnClickListener create(BlueLionPrevNextModule module) {
    return new NextClickListener(module);
  }
}
