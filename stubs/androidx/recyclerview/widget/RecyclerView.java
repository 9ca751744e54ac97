// Stand-in for AndroidX RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import unnamed.BaseItemDecoration;
import unnamed.ListAdapterBase;
import unnamed.PrefetchRegistry;
import unnamed.ScrapTypeData;

/**
 * A minimal list: one child view holder per adapter item, stacked vertically or horizontally as
 * the layout manager says, bound again on every change the adapter reports. The whole list is
 * laid out; scrolling moves the content by the scroll offset.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    // The holder of every child view, for the static lookup.
    static final Map<View, ViewHolder> HOLDERS = new WeakHashMap<>();

    public final Recycler mRecycler = new Recycler();
    public final AdapterHelper mAdapterHelper = new AdapterHelper();
    public ListAdapterBase mAdapter;
    public LayoutManager mLayout;
    public final ArrayList<BaseItemDecoration> mItemDecorations = new ArrayList<>();
    public final ArrayList<Object> mOnItemTouchListeners = new ArrayList<>();
    public Object mInterceptingOnItemTouchListener;
    public List<OnChildAttachStateChangeListener> mOnChildAttachStateListeners;
    public final State mState = new State();
    public final ViewFlinger mViewFlinger = new ViewFlinger();
    public ArrayList<OnScrollListener> mScrollListeners;

    public final ArrayList<ViewHolder> holders = new ArrayList<>();
    public boolean hasFixedSize;
    public Object itemAnimator;
    public final RecycledViewPool pool = new RecycledViewPool();
    private final Runnable dataObserver = this::rebind;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public interface OnChildAttachStateChangeListener {
        void onChildViewAttachedToWindow(View view);

        void onChildViewDetachedFromWindow(View view);
    }

    public abstract static class OnScrollListener {
        /** Scroll state changed; 0 is idle. */
        public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        }

        /** Scrolled by dx, dy. */
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public static class ViewHolder {
        public final View itemView;
        public RecyclerView ownerRecyclerView;
        public int position = -1;
        public int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The adapter position this holder was last bound to, or -1. */
        public int getAdapterPosition() {
            return position;
        }
    }

    /** The layout manager's prefetch and layout-guard part. */
    public abstract static class LayoutManager {
        public RecyclerView recyclerView;
        // Item prefetch enabled.
        public boolean enabled = true;
        public int lastPrefetchCount;
        public boolean lastPrefetchWasInitial;

        /** Fails when called during a layout or scroll; this list never lays out while a change is made. */
        public void assertNotInLayoutOrScroll(String message) {
        }

        /** Every item is laid out already, so nothing needs prefetching. */
        public void collectInitialPrefetchPositions(int itemCount, PrefetchRegistry registry) {
        }

        public void collectAdjacentPrefetchPositions(int dx, int dy, State state, PrefetchRegistry registry) {
        }
    }

    /** Layout state handed to the layout manager. */
    public static final class State {
        public int itemCount;
    }

    /** Pending adapter updates: none are kept, every change is applied at once. */
    public static final class AdapterHelper {
        public boolean hasPendingUpdates() {
            return false;
        }
    }

    /** The view cache; this list keeps every item's view, so there is nothing to resize. */
    public static final class Recycler {
        public int cacheSize = 2;

        public void updateViewCacheSize() {
        }
    }

    /** Runs a smooth scroll; here the scroll is applied at once. */
    public final class ViewFlinger {
        public void smoothScrollBy(int dx, int dy, int duration, Interpolator interpolator) {
            // The duration and interpolator are ignored and no dragging or settling state is
            // reported, where RecyclerView animates the scroll over time.
            scrollByOffset(dx, dy);
        }
    }

    public static final class RecycledViewPool {
        public final android.util.SparseArray<ScrapTypeData> scrap = new android.util.SparseArray<>();

        public ScrapTypeData getScrapDataForType(int viewType) {
            ScrapTypeData data = scrap.get(viewType);
            if (data == null) {
                data = new ScrapTypeData();
                scrap.put(viewType, data);
            }
            return data;
        }
    }

    public void setAdapter(ListAdapterBase adapter) {
        if (mAdapter != null) {
            mAdapter.observers.unregisterObserver(dataObserver);
            clearHolders();
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.observers.registerObserver(dataObserver);
        }
        rebind();
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) {
            mLayout.recyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            // A manager still attached to another list is moved over silently, where RecyclerView
            // throws IllegalArgumentException, and the old manager's views are not removed or
            // recycled.
            layout.recyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setHasFixedSize(boolean fixed) {
        hasFixedSize = fixed;
    }

    public void setItemViewCacheSize(int size) {
        mRecycler.cacheSize = size;
    }

    public void setItemAnimator(Object animator) {
        itemAnimator = animator;
    }

    public RecycledViewPool getRecycledViewPool() {
        return pool;
    }

    /** The holder of a child of this list. */
    public ViewHolder getChildViewHolder(View child) {
        // A view of another list still yields its holder from the shared static map, and an
        // unknown view yields null, where RecyclerView throws IllegalArgumentException for a view
        // that is not its direct child.
        return getChildViewHolderInt(child);
    }

    public static ViewHolder getChildViewHolderInt(View child) {
        return child == null ? null : HOLDERS.get(child);
    }

    /** The adapter position of a holder, -1 when it is not shown. */
    public int getAdapterPositionInRecyclerView(ViewHolder holder) {
        return holder == null || holder.ownerRecyclerView != this ? -1 : holders.indexOf(holder);
    }

    /** Whether adapter changes wait for the next layout; they never do here. */
    public boolean hasPendingAdapterUpdates() {
        return false;
    }

    /** Jumps to a position for a smooth scroll. */
    public void jumpToPositionForSmoothScroller(int position) {
        scrollToPosition(position);
    }

    /** Marks the decoration insets dirty. */
    public void markItemDecorInsetsDirty() {
        invalidate();
    }

    public void addItemDecoration(BaseItemDecoration decoration) {
        if (mItemDecorations.isEmpty()) {
            setWillNotDraw(false);
        }
        mItemDecorations.add(decoration);
        markItemDecorInsetsDirty();
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        if (mScrollListeners == null) {
            mScrollListeners = new ArrayList<>();
        }
        mScrollListeners.add(listener);
    }

    /** Scrolls so that the item at the position starts the list. */
    public void scrollToPosition(int position) {
        scrollToPosition(position, 0);
    }

    // A scroll asked for before the items were laid out waits for the layout.
    private int pendingPosition = -1;
    private int pendingOffset;

    public void scrollToPosition(int position, int offset) {
        if (position < 0 || position >= holders.size()) {
            return;
        }
        if (isLayoutRequested() || holders.get(position).itemView.isLayoutRequested()) {
            pendingPosition = position;
            pendingOffset = offset;
            requestLayout();
            return;
        }
        View child = holders.get(position).itemView;
        // The item is always aligned to the start edge, less the offset, even when already
        // visible, unlike LinearLayoutManager.scrollToPosition, which scrolls only as far as
        // needed to show it.
        if (isVertical()) {
            scrollByOffset(0, child.getTop() - offset - getScrollY());
        } else {
            scrollByOffset(child.getLeft() - offset - getScrollX(), 0);
        }
        // Idle is reported on every call, even with no scroll running, while RecyclerView reports
        // a scroll state only when it changes.
        notifyScrollState(0);
    }

    /** Smooth scroll to the position; applied at once. */
    public void smoothScrollToPosition(int position) {
        scrollToPosition(position);
    }

    public boolean isVertical() {
        return !(mLayout instanceof LinearLayoutManager) || ((LinearLayoutManager) mLayout).orientation != HORIZONTAL;
    }

    void scrollByOffset(int dx, int dy) {
        if (dx == 0 && dy == 0) {
            return;
        }
        // This moves the View's own scroll offset with no clamping at either end, so getScrollX
        // and getScrollY change; RecyclerView overrides scrollBy to shift its children through the
        // layout manager instead.
        scrollBy(dx, dy);
        if (mScrollListeners != null) {
            for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
                listener.onScrolled(this, dx, dy);
            }
        }
    }

    void notifyScrollState(int state) {
        if (mScrollListeners != null) {
            for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
                listener.onScrollStateChanged(this, state);
            }
        }
    }

    private void clearHolders() {
        for (ViewHolder holder : holders) {
            detach(holder);
            if (mAdapter != null) {
                mAdapter.onViewRecycled(holder);
            }
        }
        holders.clear();
        removeAllViews();
    }

    private void detach(ViewHolder holder) {
        if (mAdapter != null) {
            mAdapter.onViewDetachedFromWindow(holder);
        }
        if (mOnChildAttachStateListeners != null) {
            for (OnChildAttachStateChangeListener listener : new ArrayList<>(mOnChildAttachStateListeners)) {
                listener.onChildViewDetachedFromWindow(holder.itemView);
            }
        }
    }

    // A change reported while the items are being bound is applied once binding ends.
    private boolean binding;
    private boolean rebindPending;

    /** Makes one holder per item, reusing the holder of the same position and type, and binds each. */
    public void rebind() {
        if (binding) {
            rebindPending = true;
            return;
        }
        binding = true;
        try {
            bindAll();
        } finally {
            binding = false;
        }
        if (rebindPending) {
            rebindPending = false;
            post(this::rebind);
        }
    }

    private void bindAll() {
        ListAdapterBase adapter = mAdapter;
        int count = adapter == null ? 0 : adapter.getItemCount();
        mState.itemCount = count;
        ArrayList<ViewHolder> old = new ArrayList<>(holders);
        holders.clear();
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = null;
            if (position < old.size() && old.get(position) != null && old.get(position).viewType == type) {
                holder = old.get(position);
                old.set(position, null);
            }
            if (holder == null) {
                holder = adapter.onCreateViewHolder(this, type);
                holder.viewType = type;
                holder.ownerRecyclerView = this;
                HOLDERS.put(holder.itemView, holder);
            }
            holder.position = position;
            holders.add(holder);
            adapter.onBindViewHolder(holder, position);
        }
        for (ViewHolder holder : old) {
            if (holder != null) {
                removeView(holder.itemView);
                detach(holder);
                if (adapter != null) {
                    adapter.onViewRecycled(holder);
                }
                holder.position = -1;
            }
        }
        for (int index = 0; index < holders.size(); index++) {
            View view = holders.get(index).itemView;
            if (view.getParent() == this && indexOfChild(view) == index) {
                continue;
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, index);
            if (mOnChildAttachStateListeners != null) {
                for (OnChildAttachStateChangeListener listener : new ArrayList<>(mOnChildAttachStateListeners)) {
                    listener.onChildViewAttachedToWindow(view);
                }
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // These are plain MarginLayoutParams filling the cross axis, unlike RecyclerView, which
        // throws when no layout manager is set and whose LinearLayoutManager gives
        // RecyclerView.LayoutParams wrapping both ways.
        return isVertical()
                ? new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private static int childSpec(int size, int padding, int childSize) {
        if (childSize >= 0) {
            return MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY);
        }
        if (childSize == LayoutParams.MATCH_PARENT && size > 0) {
            return MeasureSpec.makeMeasureSpec(Math.max(0, size - padding), MeasureSpec.EXACTLY);
        }
        return size > 0 && childSize != LayoutParams.MATCH_PARENT
                ? MeasureSpec.makeMeasureSpec(Math.max(0, size - padding), MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = isVertical();
        int width = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(heightSpec);
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int total = 0;
        int cross = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int mh = lp.leftMargin + lp.rightMargin;
            int mv = lp.topMargin + lp.bottomMargin;
            if (vertical) {
                // Every item is measured, so a wrap-content list is as long as all its items
                // together before resolveSize caps it, while RecyclerView measures only the
                // children its layout manager has laid out.
                child.measure(childSpec(width, padH + mh, lp.width),
                        lp.height == LayoutParams.WRAP_CONTENT
                                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                                : childSpec(height, padV + mv, lp.height));
                total += child.getMeasuredHeight() + mv;
                cross = Math.max(cross, child.getMeasuredWidth() + mh);
            } else {
                child.measure(lp.width == LayoutParams.WRAP_CONTENT
                                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                                : childSpec(width, padH + mh, lp.width),
                        childSpec(height, padV + mv, lp.height));
                total += child.getMeasuredWidth() + mh;
                cross = Math.max(cross, child.getMeasuredHeight() + mv);
            }
        }
        int wantW = (vertical ? cross : total) + padH;
        int wantH = (vertical ? total : cross) + padV;
        setMeasuredDimension(resolveSize(Math.max(wantW, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(wantH, getSuggestedMinimumHeight()), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = isVertical();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            if (vertical) {
                y = top + child.getMeasuredHeight() + lp.bottomMargin;
            } else {
                x = left + child.getMeasuredWidth() + lp.rightMargin;
            }
        }
        if (pendingPosition >= 0) {
            int position = pendingPosition;
            pendingPosition = -1;
            if (position < holders.size()) {
                View child = holders.get(position).itemView;
                if (vertical) {
                    scrollByOffset(0, child.getTop() - pendingOffset - getScrollY());
                } else {
                    scrollByOffset(child.getLeft() - pendingOffset - getScrollX(), 0);
                }
                notifyScrollState(0);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Decorations get only onDrawOver here, and the layout leaves no room for them, whereas
        // RecyclerView also calls onDraw beneath the children and offsets each child by the
        // decorations' item offsets.
        for (BaseItemDecoration decoration : new ArrayList<>(mItemDecorations)) {
            decoration.onDrawOver(canvas, this);
        }
    }
}
