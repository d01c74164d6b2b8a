/*
 * Adds nothing to ImageCycleViewHome1; both constructors pass straight through, so it behaves
 * exactly like its parent.
 */
package com.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页轮播图：与 ImageCycleViewHome1 相同（每项是一个 Map，图片地址在键 "image" 下；设置数据后自动轮播）。
 */
public class ImageCycleViewHome2 extends ImageCycleViewHome1 {

    public ImageCycleViewHome2(Context context) {
        super(context);
    }

    public ImageCycleViewHome2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
