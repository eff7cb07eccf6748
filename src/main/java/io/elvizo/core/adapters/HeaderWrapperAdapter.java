/*
 * Wraps another RecyclerView adapter and, when a header view is set and visible, puts it at
 * position 0, moving every wrapped position down by one. Counts, view types and binds are
 * translated with that offset of 0 or 1. Only full changes and range inserts from the wrapped
 * adapter are relayed, and they are shifted by the same offset.
 */
package io.elvizo.core.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import io.elvizo.core.api.ApiClient;
import io.elvizo.core.views.themes.generic.HeaderView;

public final class HeaderWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * HACK: We do not care much about not intersecting View types
     */
    private static int headerViewType = -1000;
    /**
     * Set to the factory's default margin at first; it becomes the header row's layout height when
     * the header holder is created.
     */
    public int headerHeight;
    private RecyclerView.Adapter wrappedAdapter;
    private HeaderView headerView;
    private boolean headerVisible = true;

    public HeaderWrapperAdapter(RecyclerView.Adapter wrapped, HeaderView header) {
        wrappedAdapter = wrapped;
        headerView = header;
        headerHeight = ApiClient.viewFactory.getDefaultMargin();
        wrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // For example, with the header shown, 10 items inserted at wrapped position 20 are
                // reported at position 21.
                notifyItemRangeInserted(positionStart + (headerView != null && headerVisible ? 1 : 0), itemCount);
            }
        });
    }

    public HeaderWrapperAdapter(RecyclerView.Adapter adapter) {
        this(adapter, null);
    }

    public void setHeaderView(HeaderView view) {
        headerView = view;
        // A full refresh is needed because the item count and the type at position 0 both depend
        // on headerView.
        notifyDataSetChanged();
    }

    public void setHeaderHeight(int height) {
        headerHeight = height;

        // With no header view, the height is only kept and is applied when a header holder is next
        // created.
        if (headerView != null) {
            headerView.setHeaderHeight(height);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (viewType != headerViewType) {
            viewHolder = wrappedAdapter.onCreateViewHolder(parent, viewType);
        } else {
            // The class is anonymous and empty because RecyclerView.ViewHolder is abstract.
            viewHolder = new RecyclerView.ViewHolder(headerView) {
            };
            headerView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, headerHeight));
            headerView.setHeaderHeight(headerHeight);
            // There is only one header view instance, so its holder is kept out of the pool and
            // not handed to wrapped rows.
            viewHolder.setIsRecyclable(false);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header row has no data, so there is nothing to bind.
        if (position == 0 && headerView != null && headerVisible) {
            return;
        }

        int offset = headerView != null && headerVisible ? 1 : 0;
        // For example, with the header shown, position 5 binds wrapped position 4.
        wrappedAdapter.onBindViewHolder(holder, position - offset);
    }

    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount() + (headerView != null && headerVisible ? 1 : 0);
    }

    public void setHeaderVisible(boolean visible) {
        headerVisible = visible;
        // Showing or hiding the header shifts every position, so a full refresh is sent.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && headerView != null && headerVisible) {
            return headerViewType;
        } else {
            int offset = headerView != null && headerVisible ? 1 : 0;
            return wrappedAdapter.getItemViewType(position - offset);
        }
    }
}
