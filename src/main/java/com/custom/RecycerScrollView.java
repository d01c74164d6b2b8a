/*
 * Forwards each scroll position change of this ScrollView to one optional listener, passing itself
 * with the new and old offsets.
 */
package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可以监听滚动位置的 ScrollView。
 */
public class RecycerScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(RecycerScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    /**
     * Only one listener is kept: setting another replaces it, and null turns reporting off.
     */
    private ScrollViewListener scrollViewListener = null;

    public RecycerScrollView(Context context) {
        super(context);
    }

    public RecycerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The parent runs first, so the listener is called after the parent's own handling.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
