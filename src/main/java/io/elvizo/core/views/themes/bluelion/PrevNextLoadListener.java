package io.elvizo.core.views.themes.bluelion;

import android.view.View;

/**
 * Forwards every click to module.onLoadClick, ignoring which view was clicked.
 */
final class PrevNextLoadListener implements View.OnClickListener {
  private final BlueLionPrevNextModule module;

  private PrevNextLoadListener(BlueLionPrevNextModule module) {
    this.module = module;
  }

  @Override public void onClick(View view) {
    module.onLoadClick();
  }

  public static View.OnClickListener create(BlueLionPrevNextModule module) {
    return new PrevNextLoadListener(module);
  }
}
