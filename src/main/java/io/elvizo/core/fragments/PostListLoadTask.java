package io.elvizo.core.fragments;

/**
 * Runnable that stops the refreshing indicator of the fragment it was created with, once posts are loaded.
 */
final class PostListLoadTask implements Runnable {
  private final PostListFragment fragment;
  
  private PostListLoadTask(PostListFragment fragment) {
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
    return new PostListLoadTask(fragment);
  }
}
