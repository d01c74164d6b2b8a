/*
 * Passes context and span count to GridLayoutManager and adds no behaviour of its own.
 */
package com.custom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 在 ScrollView 中使用的网格布局管理器。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
