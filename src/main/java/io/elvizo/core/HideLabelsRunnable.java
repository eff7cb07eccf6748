/*
 * Runnable that hides the title and body labels of the last tutorial page; CirclePageFragment
 * posts it 650 ms into its circle animation, after onCreateView has set those views.
 */
package io.elvizo.core;

import android.view.View;

final class HideLabelsRunnable implements Runnable {

  private final TutorialFragment.TutorialPages.CirclePageFragment fragment;

  private HideLabelsRunnable(TutorialFragment.TutorialPages.CirclePageFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(TutorialFragment.TutorialPages.CirclePageFragment fragment) {
    return new HideLabelsRunnable(fragment);
  }

  @Override public final void run() {
    fragment.titleView.setVisibility(View.GONE);
    fragment.bodyView.setVisibility(View.GONE);
  }

}
