package io.elvizo.core.fragments;

/**
 * Lets loadList of the given PostListFragment$1$1 be posted as a Runnable.
 */
final class ListLoadRunnable implements Runnable {

    private final PostListFragment$1$1 owner;

    private ListLoadRunnable(PostListFragment$1$1 owner) {
        this.owner = owner;
    }

    public static Runnable create(PostListFragment$1$1 owner) {
        return new ListLoadRunnable(owner);
    }

    @Override
    public final void run() {
        PostListFragment$1$1.loadList(owner);
    }
}
