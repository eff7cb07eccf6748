package io.elvizo.core.fragments;

/**
 * Lets updateList of the given PostListFragment$1$1 be posted as a Runnable.
 */
final class ListUpdateRunnable implements Runnable {

    private final PostListFragment$1$1 owner;

    private ListUpdateRunnable(PostListFragment$1$1 owner) {
        this.owner = owner;
    }

    public static Runnable create(PostListFragment$1$1 owner) {
        return new ListUpdateRunnable(owner);
    }

    @Override
    public final void run() {
        PostListFragment$1$1.updateList(owner);
    }
}
