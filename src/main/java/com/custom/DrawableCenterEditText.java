/*
 * Search field that draws its left icon and its text, or its hint when empty, centred in the box
 * until translationLeft(true) switches to plain left-aligned drawing. The centring is only a
 * canvas shift in onDraw, so layout and gravity stay left.
 */
package com.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * 搜索框：提示文字和左侧图标居中显示；translationLeft(true) 时靠左（获得焦点输入时）。
 */
public class DrawableCenterEditText extends EditText {

    private boolean left = false;

    public DrawableCenterEditText(Context context) {
        this(context, null);
    }

    public DrawableCenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    public void translationLeft(boolean left) {
        this.left = left;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!left) {
            // Shift icon and text (or hint) together so that they sit in the middle.
            CharSequence shown = getText().length() > 0 ? getText() : getHint();
            float bodyWidth = shown == null ? 0 : getPaint().measureText(shown.toString());
            Drawable drawableLeft = getCompoundDrawables()[0];
            if (drawableLeft != null) {
                bodyWidth += drawableLeft.getIntrinsicWidth() + getCompoundDrawablePadding();
            }
            float space = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
            // For example, a width of 600 with 20 padding on each side and 200 of content leaves
            // 360, giving a 180 shift; content wider than the box gives no shift.
            canvas.translate(Math.max(0, space / 2), 0);
        }
        super.onDraw(canvas);
    }
}
