package io.elvizo.core.views.themes.generic;

/**
 * Holds one EmptyStateView and calls its refresh listener each time it is run.
 */
final class DelayedCallRunnable implements Runnable {
  private final EmptyStateView target;

  private DelayedCallRunnable(EmptyStateView target) {
    this.target = target;
  }

  public static Runnable create(EmptyStateView target) {
    return new DelayedCallRunnable(target);
  }

  @Override
  public final void run() {
    target.callRefreshListener();
  }
}
