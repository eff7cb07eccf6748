package io.elvizo.core.views.themes.bluelion;

import android.view.View;

/**
 * Forwards every click to module.onSwipeClick, ignoring which view was clicked.
 */
final class PrevNextSwipeListener implements View.OnClickListener {
  private final BlueLionPrevNextModule module;

  private PrevNextSwipeListener(BlueLionPrevNextModule module) {
    this.module = module;
  }

  @Override public void onClick(View view) {
    module.onSwipeClick();
  }

  public static View.OnClickListener create(BlueLionPrevNextModule module) {
    return new PrevNextSwipeListener(module);
  }
}
