package io.elvizo.core.views.themes.bluelion;

import android.view.View;

/**
 * Forwards every click to module.onTapClick, ignoring which view was clicked.
 */
final class PrevNextTapListener implements View.OnClickListener {
  private final BlueLionPrevNextModule module;

  private PrevNextTapListener(BlueLionPrevNextModule module) {
    this.module = module;
  }

  @Override public void onClick(View view) {
    module.onTapClick();
  }

  public static View.OnClickListener create(BlueLionPrevNextModule module) {
    return new PrevNextTapListener(module);
  }
}
