package io.elvizo.core.fragments;

/**
 * Runnable that stops the refreshing indicator of the fragment it was created with, after a refresh.
 */
final class PostListRefreshTask implements Runnable {
  private final PostListFragment fragment;
  
  private PostListRefreshTask(PostListFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void run() {
    fragment.postListView.setRefreshing(false);
  }
  
  /**
   * Each call returns a new task that keeps a reference to the fragment.
   */
  public static Runnable create(PostListFragment fragment) {
    return new PostListRefreshTask(fragment);
  }
}
