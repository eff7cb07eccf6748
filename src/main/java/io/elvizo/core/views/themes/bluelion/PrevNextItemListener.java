package io.elvizo.core.views.themes.bluelion;

import android.view.View;

/**
 * Forwards every click to module.onItemClick, ignoring which view was clicked.
 */
final class PrevNextItemListener implements View.OnClickListener {
  private final BlueLionPrevNextModule module;

  private PrevNextItemListener(BlueLionPrevNextModule module) {
    this.module = module;
  }

  @Override public void onClick(View view) {
    module.onItemClick();
  }

  public static View.OnClickListener create(BlueLionPrevNextModule module) {
    return new PrevNextItemListener(module);
  }
}
