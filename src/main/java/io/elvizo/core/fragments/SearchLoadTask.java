package io.elvizo.core.fragments;

/**
 * Runnable that calls SearchFragment.runSearch on the given fragment.
 */
final class SearchLoadTask implements Runnable {
  private final SearchFragment fragment;
  
  private SearchLoadTask(SearchFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void run() {
    SearchFragment.runSearch(fragment);
  }
  
  public static Runnable create(SearchFragment fragment) {
    return new SearchLoadTask(fragment);
  }
}
