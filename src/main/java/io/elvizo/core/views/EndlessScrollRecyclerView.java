/*
 * A RecyclerView that drives paging from its own scroll events. After each scroll it counts the
 * items past the last visible one. When that count is within threshold and the pager agrees, it
 * shows the progress view and asks the pager for the next page. The progress view is inflated into
 * the parent on first use. Callers hide it with setRefreshing(false) when loading ends.
 */
package io.elvizo.core.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list that asks its pager for more items once the last visible row comes within threshold rows
 * of the end. While a page loads, the progress layout is shown over the list's parent.
 */
public class EndlessScrollRecyclerView extends RecyclerView {

    private Pager pager;
    /**
     * Default is 3 rows. With 20 items, loading starts once item 16 is the last visible one, since
     * 20 - 1 - 16 = 3.
     */
    private int threshold = 3;
    /**
     * 0 means no progress layout has been set.
     */
    private int progressLayout = 0;
    private View progressView;

    public EndlessScrollRecyclerView(Context context) {
        super(context);
    }

    public EndlessScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EndlessScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /**
     * Takes effect only if set before setRefreshing first inflates a view; later calls keep the
     * view that exists.
     */
    public void setProgressView(int layoutRes) {
        this.progressLayout = layoutRes;
    }

    /**
     * Shows or hides the progress layout. Without a progress layout or a parent it does nothing.
     */
    public void setRefreshing(boolean refreshing) {
        if (progressView == null && progressLayout != 0 && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            // Inflated against the parent for its layout params but added separately, as the
            // parent's last child, so it draws over the list.
            progressView = LayoutInflater.from(getContext()).inflate(progressLayout, parent, false);
            parent.addView(progressView);
        }
        if (progressView != null) {
            progressView.setVisibility(refreshing ? VISIBLE : GONE);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

        // Only LinearLayoutManager and its subclasses give the last visible position used here.
        if (pager == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        // NO_POSITION when nothing is laid out, as with an empty adapter.
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // This fires on every scroll event inside the threshold, so canLoadMore must return false
        // while a page is loading or the same page is requested again.
        if (lastVisible != NO_POSITION && layoutManager.getItemCount() - 1 - lastVisible <= threshold && pager.canLoadMore()) {
            setRefreshing(true);
            pager.loadMore();
        }
    }

    /**
     * Decides whether another page may be requested and requests it.
     */
    public interface Pager {
        boolean canLoadMore();

        void loadMore();
    }
}
