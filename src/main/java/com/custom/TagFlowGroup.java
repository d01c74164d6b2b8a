/*
 * Lays out text tags left to right and wraps to a new row when the next tag would overflow the
 * width, using one gap both between tags and between rows. setTags replaces all children with
 * unchecked TagViews; a click checks that tag, unchecks the rest and then calls onTagChecked with
 * its index. onMeasure and onLayout apply the same wrapping rule, so the laid-out positions agree
 * with the measured size.
 */
package com.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import java.util.List;

/**
 * 规格标签的公共部分：标签按行排列，满一行换行；点击一个标签只选中它，并通知子类。
 */
public abstract class TagFlowGroup extends ViewGroup {

    /**
     * Gap in pixels, used both horizontally between tags and vertically between rows.
     */
    private int spacing;

    public TagFlowGroup(Context context) {
        this(context, null);
    }

    public TagFlowGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    /** 点击选中了第 i 个标签。 */
    protected abstract void onTagChecked(int i);

    public void setTags(List<String> tags) {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            final int index = i;
            TagView tagView = new TagView(getContext());
            tagView.setText(tags.get(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Walks every child so that any tag checked earlier is cleared before the
                    // subclass is told.
                    for (int j = 0; j < getChildCount(); j++) {
                        getTagViewAt(j).setChecked(j == index);
                    }
                    onTagChecked(index);
                }
            });
            addView(tagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Casts without checking; this relies on every child being a TagView, which holds while only
     * setTags adds children.
     */
    public TagView getTagViewAt(int i) {
        return (TagView) getChildAt(i);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an unspecified width nothing wraps, so all tags go on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, lineHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 guard puts a tag wider than the row on a row of its own instead of leaving
            // an empty row. Example with maxWidth 200, spacing 10 and three tags 80 wide: the
            // first ends at x 90; the second fits (90 + 80 = 170) and ends at 180; the third would
            // reach 260, so it wraps, giving width 170 and two rows.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            // x includes a trailing gap, so x - spacing is the right edge of the last tag on the
            // row.
            width = Math.max(width, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The row width here comes from the laid-out bounds, not from the measure spec.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                y += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x, top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: 8 dp at density 1.33 is 10.64, which becomes 11.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 一个标签：选中时红底白字，未选中时灰底深色字。
     */
    public static class TagView extends CheckedTextView {

        public TagView(Context context) {
            this(context, null);
        }

        public TagView(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Truncates instead of rounding, unlike dp: at density 1.33, six dp gives 7 px.
            int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
            setPadding(pad * 2, pad, pad * 2, pad);
            setGravity(Gravity.CENTER);
            setTextSize(14);
            setChecked(false);
        }

        @Override
        public void setChecked(boolean checked) {
            super.setChecked(checked);
            // Overriding setChecked keeps the colors in step with the checked state wherever it
            // changes, including the constructor's setChecked(false).
            setBackgroundColor(checked ? 0xFFE5383B : 0xFFEEEEEE);
            setTextColor(checked ? Color.WHITE : 0xFF333333);
        }
    }
}
