/*
 * Passes the context straight to LinearLayoutManager and adds no behavior of its own, so layout
 * works as in the parent.
 */
package com.custom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 在 ScrollView 中使用的列表布局管理器。
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
