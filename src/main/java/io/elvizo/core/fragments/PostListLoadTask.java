package io.elvizo.core.fragments;

/**
 * Runnable that calls PostListFragment$4.loadPosts on the fragment it was created with.
 */
final class PostListLoadTask implements Runnable {
  private final PostListFragment$4 fragment;
  
  private PostListLoadTask(PostListFragment$4 fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void run() {
    PostListFragment$4.loadPosts(fragment);
  }
  
  /**
   * Each call returns a new task that keeps a reference to the fragment.
   */
  public static Runnable create(PostListFragment$4 fragment) {
    return new PostListLoadTask(fragment);
  }
}
