/*
 * Measures a SlidingDrawer from its handle and content instead of filling the space it is given.
 * The constructor reads orientation and topOffset from the layout attributes the base class also
 * uses. onMeasure subtracts the handle and offset from the available size and measures the content
 * in what is left. It then reports handle plus offset plus content along the sliding axis.
 */
package com.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

/**
 * 高度（或宽度）随内容而定的 SlidingDrawer，不再占满父布局。
 * The handle and content ids come from android:handle / android:content in the layout, so there is
 * no (Context) constructor: SlidingDrawer cannot exist without them.
 */
public class WrappingSlidingDrawer extends SlidingDrawer {

    // Sorted by attribute id, as obtainStyledAttributes requires.
    private static final int[] ATTRS = {android.R.attr.orientation, android.R.attr.topOffset};

    /**
     * True unless the layout sets a horizontal orientation. It decides which axis onMeasure sizes
     * from the content.
     */
    private boolean mVertical;
    private int mTopOffset;

    public WrappingSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // Indexes 0 and 1 follow the order of ATTRS. An absent orientation counts as vertical and
        // an absent topOffset as 0 px.
        mVertical = a.getInt(0, ORIENTATION_VERTICAL) == ORIENTATION_VERTICAL;
        mTopOffset = a.getDimensionPixelSize(1, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        View handle = getHandle();
        View content = getContent();
        // The handle is measured first because its size is subtracted from the space offered to
        // the content.
        measureChild(handle, widthMeasureSpec, heightMeasureSpec);

        if (mVertical) {
            // Example: a 1000 px height with a 60 px handle and a 20 px offset leaves 920 px for
            // the content. If the content measures 300 px, the drawer reports 60 + 20 + 300 = 380
            // px.
            int height = heightSpecSize - handle.getMeasuredHeight() - mTopOffset;
            // Math.max keeps the size from going negative when the handle and offset exceed the
            // space. The parent's mode is passed through unchanged.
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(0, height), heightSpecMode));
            heightSpecSize = handle.getMeasuredHeight() + mTopOffset + content.getMeasuredHeight();
            // When the parent sets no width limit, the width becomes the wider of content and
            // handle. Otherwise the parent's width size is kept.
            if (widthSpecMode == MeasureSpec.UNSPECIFIED) {
                widthSpecSize = Math.max(content.getMeasuredWidth(), handle.getMeasuredWidth());
            }
        } else {
            // Horizontal drawers apply the same topOffset along the width and subtract the
            // handle's width instead of its height.
            int width = widthSpecSize - handle.getMeasuredWidth() - mTopOffset;
            content.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width), widthSpecMode), heightMeasureSpec);
            widthSpecSize = handle.getMeasuredWidth() + mTopOffset + content.getMeasuredWidth();
            if (heightSpecMode == MeasureSpec.UNSPECIFIED) {
                heightSpecSize = Math.max(content.getMeasuredHeight(), handle.getMeasuredHeight());
            }
        }
        setMeasuredDimension(widthSpecSize, heightSpecSize);
    }
}
