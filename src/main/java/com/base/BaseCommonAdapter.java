/*
 * Backs a ListView with a list of items and one row layout. getView inflates a row only when the
 * list offers none to recycle, keeps a CommonViewolder in the row's tag, and hands holder, item
 * and position to the subclass's convert. The holder caches each child view by id, so repeated
 * lookups in convert cost a map read rather than a tree search.
 */
package com.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * ListView adapter that inflates one layout per row and lets the subclass fill it in convert.
 */
public abstract class BaseCommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;

    public BaseCommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // mDatas must not be null; the adapter keeps the caller's list, so changes to it show
        // after notifyDataSetChanged.
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewolder holder;
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the row itself; parent only supplies
            // the layout params.
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            holder = new CommonViewolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommonViewolder) convertView.getTag();
        }
        // Runs for new and recycled rows alike, so convert must set every view it uses or values
        // from an earlier item show through.
        convert(holder, getItem(position), position);
        return convertView;
    }

    public abstract void convert(CommonViewolder holder, T item, int position);

    /**
     * Holds the views of one row, found by id once.
     */
    public static class CommonViewolder {
        private View convertView;
        private SparseArray<View> views = new SparseArray<>();

        public CommonViewolder(View convertView) {
            this.convertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }

        public CommonViewolder setText(int viewId, String text) {
            TextView textView = getView(viewId);
            textView.setText(text);
            return this;
        }
    }
}
