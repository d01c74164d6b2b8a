// Stand-in for com.chad.library.adapter.base.BaseQuickAdapter (BaseRecyclerViewAdapterHelper 1.x), not the real
// library: a RecyclerView adapter over a list of T, one item layout filled by convert(), with header views
// before the items and footer views after them, and a load-more callback: binding the last item while a
// listener is set and more is expected calls onLoadMoreRequested() once, until addData() brings items or
// loadComplete() says there is no more. Load animations are not played (their settings are only stored).
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private static final int HEADER_VIEW = 0x10000000;
    private static final int FOOTER_VIEW = 0x20000000;

    protected int mLayoutResId;
    protected List<T> mData;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mNextLoadEnable;
    private boolean mLoadingMore;
    private int mAnimationType;
    private boolean mFirstOnly = true;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mNextLoadEnable = true;
        mLoadingMore = false;
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        mData.addAll(newData);
        // an empty page brings no new last item, so it does not ask for the next page either
        if (!newData.isEmpty()) {
            mLoadingMore = false;
        }
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mRequestLoadMoreListener = listener;
        mNextLoadEnable = true;
    }

    /** No more data: the last item no longer asks for more until setNewData(). */
    public void loadComplete() {
        mNextLoadEnable = false;
        mLoadingMore = false;
    }

    public void addHeaderView(View header) {
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderViews.add(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (footer.getLayoutParams() == null) {
            footer.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mFooterViews.add(footer);
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        mFooterViews.clear();
        notifyDataSetChanged();
    }

    public void openLoadAnimation(int animationType) {
        mAnimationType = animationType;
    }

    public void isFirstOnly(boolean firstOnly) {
        mFirstOnly = firstOnly;
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + mData.size() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            return HEADER_VIEW + position;
        }
        position -= mHeaderViews.size();
        if (position < mData.size()) {
            return 0;
        }
        return FOOTER_VIEW + position - mData.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= FOOTER_VIEW) {
            return new BaseViewHolder(mFooterViews.get(viewType - FOOTER_VIEW));
        }
        if (viewType >= HEADER_VIEW) {
            return new BaseViewHolder(mHeaderViews.get(viewType - HEADER_VIEW));
        }
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int index = position - mHeaderViews.size();
        if (index < 0 || index >= mData.size()) {
            return;
        }
        convert(holder, mData.get(index));
        if (index == mData.size() - 1 && mRequestLoadMoreListener != null && mNextLoadEnable && !mLoadingMore) {
            mLoadingMore = true;
            mRequestLoadMoreListener.onLoadMoreRequested();
        }
    }
}
