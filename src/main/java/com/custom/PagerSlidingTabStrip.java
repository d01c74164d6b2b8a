/*
 * A plain HorizontalScrollView; both constructors only forward to the parent and nothing is added,
 * so scrolling and layout are the parent's.
 */
package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 标签栏（仅在布局中使用）
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
