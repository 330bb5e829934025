/*
 * Wraps the caller's adapter in a WrapAdapter that adds the extra rows, and forwards the inner
 * adapter's change notifications with positions shifted by offset(). The extra rows use view types
 * from 10000 upward, with header i getting TYPE_HEADER_START + i, so the inner adapter's types
 * must stay below that range. The refresh header, the footer and each header view are single View
 * instances reused as holder views, which is why onCreateViewHolder detaches them from any old
 * parent first. The empty view is checked whenever the inner item count can change.
 */
package library.tools.viewWidget.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tk.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView whose list starts with a refresh header row (of no height unless refreshing),
 * then the added header views, then the adapter's items, then an empty load-more footer row while
 * loading more is enabled. Holders therefore sit one row plus the header count below their item index. An empty
 * view, when set, is shown instead of the list while the adapter has no items.
 */
public class XRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_START = 10002;

    private final List<View> headerViews = new ArrayList<>();
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private TextView refreshHeader;
    private View footerView;
    private View emptyView;
    private WrapAdapter wrapAdapter;

    /**
     * Inner positions are shifted before forwarding. With two headers the offset is 3, so an inner
     * insert at 0 becomes an insert at 3.
     */
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
            checkEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeChanged(positionStart + offset(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart + offset(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeInserted(positionStart + offset(), itemCount);
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart + offset(), itemCount);
            checkEmpty();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A move is forwarded as a full refresh instead of a shifted move.
            wrapAdapter.notifyDataSetChanged();
        }
    };

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new TextView(context);
        refreshHeader.setGravity(Gravity.CENTER);
        refreshHeader.setText(R.string.xrecyclerview_refreshing);
        // The header starts at zero height, so its row exists but shows nothing until
        // setRefreshing(true).
        refreshHeader.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footerView = new View(context);
    }

    /** Rows before the first item: the refresh header and the added headers. */
    private int offset() {
        // The refresh header row always counts, even with pull refresh disabled, because its row
        // stays in the list at zero height.
        return 1 + headerViews.size();
    }

    public void addHeaderView(View view) {
        // View types depend on header indices, so adding a header triggers a full refresh.
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        // Disabling collapses a visible header at once. The row itself stays.
        if (!enabled) {
            setRefreshing(false);
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        // The footer row changes the item count, so a real change triggers a full refresh.
        if (loadingMoreEnabled != enabled) {
            loadingMoreEnabled = enabled;
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
        }
    }

    /** Shows the refresh header row while refreshing; otherwise it takes no room. */
    public void setRefreshing(boolean refreshing) {
        // The header expands only when refreshing and pull refresh are both on. Its params are
        // never null because the constructor sets them and onCreateViewHolder keeps RecyclerView
        // params as they are.
        refreshHeader.getLayoutParams().height = refreshing && pullRefreshEnabled ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        refreshHeader.requestLayout();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer is removed from the previous inner adapter before the new one is wrapped.
        // Passing null removes the adapter and leaves only the empty-view check.
        if (wrapAdapter != null) {
            wrapAdapter.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        checkEmpty();
    }

    private void checkEmpty() {
        if (emptyView == null || wrapAdapter == null) {
            return;
        }
        // Only the inner adapter's items count, so headers alone still count as empty. The whole
        // RecyclerView, headers included, is hidden in favour of the empty view.
        boolean empty = wrapAdapter.adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        private boolean isFooter(int position) {
            // The footer is the last row, and only while loading more is enabled.
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            // With 2 headers, 5 items and loading more on, the count is 1 + 2 + 5 + 1 = 9. Row 0
            // is the refresh header, rows 1–2 the headers, rows 3–7 the items and row 8 the
            // footer.
            return offset() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            // Rows 1 through the header count map to header index position − 1.
            if (position <= headerViews.size()) {
                return TYPE_HEADER_START + position - 1;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            // An item row asks the inner adapter for its type at the unshifted index.
            return adapter.getItemViewType(position - offset());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            if (viewType == TYPE_REFRESH_HEADER) {
                view = refreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                view = footerView;
            } else if (viewType >= TYPE_HEADER_START && viewType - TYPE_HEADER_START < headerViews.size()) {
                view = headerViews.get(viewType - TYPE_HEADER_START);
            }
            // Any type not claimed by an extra row is an inner adapter type, so creation is
            // delegated to the inner adapter.
            if (view == null) {
                return adapter.onCreateViewHolder(parent, viewType);
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // RecyclerView children need RecyclerView.LayoutParams, so other params are converted.
            // The refresh header's own params are kept, so setRefreshing's height change still
            // applies to it.
            view.setLayoutParams(lp == null ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : lp instanceof LayoutParams ? lp : new LayoutParams(lp));
            return new SimpleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Extra rows have nothing to bind. Item rows are bound with the unshifted index.
            if (position >= offset() && !isFooter(position)) {
                adapter.onBindViewHolder(holder, position - offset());
            }
        }
    }
}
