package io.elvizo.core.fragments;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Runnable that brings up the keyboard for the search field of the given fragment.
 */
final class SearchLoadTask implements Runnable {
  private final SearchFragment fragment;
  
  private SearchLoadTask(SearchFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void run() {
    ((InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE))
        .toggleSoftInputFromWindow(fragment.activity.toolbar.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
  }
  
  public static Runnable create(SearchFragment fragment) {
    return new SearchLoadTask(fragment);
  }
}
