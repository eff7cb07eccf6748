package io.elvizo.core.fragments;

/**
 * Runnable that calls PostListFragment$4.refreshPosts on the fragment it was created with.
 */
final class PostListRefreshTask implements Runnable {
  private final PostListFragment$4 fragment;
  
  private PostListRefreshTask(PostListFragment$4 fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void run() {
    PostListFragment$4.refreshPosts(fragment);
  }
  
  /**
   * Each call returns a new task that keeps a reference to the fragment.
   */
  public static Runnable create(PostListFragment$4 fragment) {
    return new PostListRefreshTask(fragment);
  }
}
