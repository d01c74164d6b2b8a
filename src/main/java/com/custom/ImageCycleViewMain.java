/*
 * A plain FrameLayout with no behavior added; both constructors only forward to the parent, so
 * children are laid out as a FrameLayout does.
 */
package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 轮播（仅在布局中使用）
 */
public class ImageCycleViewMain extends FrameLayout {

    public ImageCycleViewMain(Context context) {
        super(context);
    }

    public ImageCycleViewMain(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
