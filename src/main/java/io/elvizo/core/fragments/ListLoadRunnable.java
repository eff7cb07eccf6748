package io.elvizo.core.fragments;

/**
 * Lets the end of a page load (the list stops refreshing) be posted as a Runnable.
 */
final class ListLoadRunnable implements Runnable {

    private final PostListFragment owner;

    private ListLoadRunnable(PostListFragment owner) {
        this.owner = owner;
    }

    public static Runnable create(PostListFragment owner) {
        return new ListLoadRunnable(owner);
    }

    @Override
    public final void run() {
        owner.postListView.setRefreshing(false);
    }
}
