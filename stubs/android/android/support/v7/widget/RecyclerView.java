// Stand-in for android.support.v7.widget.RecyclerView (Android support library), not the real library:
// a ViewGroup that creates and binds one view per item (no recycling, no scrolling) whenever it has both
// an adapter and a layout manager, and lays them out as a column, a row or a grid.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private ItemAnimator mItemAnimator;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mAttached.remove(this);
        }
        mAdapter = adapter;
        if (adapter != null && !adapter.mAttached.contains(this)) {
            adapter.mAttached.add(this);
        }
        rebuild();
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            // A manager already used by another RecyclerView is taken over without a check, and
            // that other view keeps its reference to it; the real RecyclerView throws
            // IllegalArgumentException when the manager is already attached elsewhere.
            layout.mRecyclerView = this;
        }
        rebuild();
    }

    public void setItemAnimator(ItemAnimator animator) {
        // The animator is only stored and never used, so no item change is animated; the real
        // RecyclerView runs its item animations through it.
        mItemAnimator = animator;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        // Each rebuild drops all item views and creates and binds every item anew, right inside
        // setAdapter, setLayoutManager or notifyDataSetChanged; the real RecyclerView does this
        // work later, during its layout pass.
        removeAllViews();
        if (mAdapter == null || mLayout == null) {
            return;
        }
        int count = mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ViewHolder holder = mAdapter.onCreateViewHolder(this, mAdapter.getItemViewType(i));
            holder.mPosition = i;
            mAdapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int width = 0;
        int height = 0;
        if (mLayout == null) {
            // nothing to lay out
        } else if (mLayout.mSpanCount > 1) {
            // grid: spanCount equal columns, rows as tall as their tallest cell
            int spans = mLayout.mSpanCount;
            boolean fixed = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
            int cellW = fixed ? Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - padH) / spans : 0;
            int rowH = 0;
            int col = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cw = fixed ? getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cellW, MeasureSpec.EXACTLY),
                        lp.leftMargin + lp.rightMargin, lp.width) : unspecified;
                child.measure(cw, getChildMeasureSpec(unspecified, lp.topMargin + lp.bottomMargin, lp.height));
                if (!fixed) {
                    cellW = Math.max(cellW, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                }
                rowH = Math.max(rowH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                if (++col == spans) {
                    height += rowH;
                    rowH = 0;
                    col = 0;
                }
            }
            height += rowH;
            width = cellW * spans;
        } else {
            boolean vertical = mLayout.mOrientation == LinearLayoutManager.VERTICAL;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                if (vertical) {
                    measureChildWithMargins(child, widthMeasureSpec, 0, unspecified, 0);
                    width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                    height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                } else {
                    measureChildWithMargins(child, unspecified, 0, heightMeasureSpec, 0);
                    width += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                    height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                }
            }
        }
        setMeasuredDimension(resolveSize(Math.max(width + padH, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height + padV, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout == null) {
            return;
        }
        int spans = mLayout.mSpanCount;
        boolean vertical = mLayout.mOrientation == LinearLayoutManager.VERTICAL;
        int cellW = spans > 1 ? (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / spans : 0;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowH = 0;
        int col = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int left = (spans > 1 ? getPaddingLeft() + col * cellW : x) + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + w, top + h);
            if (spans > 1) {
                rowH = Math.max(rowH, h + lp.topMargin + lp.bottomMargin);
                if (++col == spans) {
                    y += rowH;
                    rowH = 0;
                    col = 0;
                }
            } else if (vertical) {
                y += h + lp.topMargin + lp.bottomMargin;
            } else {
                x += w + lp.leftMargin + lp.rightMargin;
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any MarginLayoutParams is accepted; the real RecyclerView requires its own
        // RecyclerView.LayoutParams, which carry the item's view holder.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mAttached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Every attached view is rebuilt at once, before this call returns; the real adapter only
         * tells its observers, and the attached views rebind their items at the next layout pass.
         */
        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(mAttached)) {
                view.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }
    }

    /** Says how the items are placed: orientation and span count are read by RecyclerView. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
        int mOrientation = LinearLayoutManager.VERTICAL;
        int mSpanCount = 1;

        void relayout() {
            if (mRecyclerView != null) {
                mRecyclerView.requestLayout();
            }
        }
    }

    public abstract static class ItemAnimator {
    }
}
