package io.elvizo.core.fragments;

/**
 * Lets the end of a page update (the list stops refreshing) be posted as a Runnable.
 */
final class ListUpdateRunnable implements Runnable {

    private final PostListFragment owner;

    private ListUpdateRunnable(PostListFragment owner) {
        this.owner = owner;
    }

    public static Runnable create(PostListFragment owner) {
        return new ListUpdateRunnable(owner);
    }

    @Override
    public final void run() {
        owner.postListView.setRefreshing(false);
    }
}
