/*
 * Formats a price string by prefixing ￥ and turning every comma into a dash. For example,
 * "12.5,30" becomes "￥12.5-30" and "1,2,3" becomes "￥1-2-3".
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 显示带 ￥ 符号的价格；价格区间 "低,高" 显示为 "￥低-高"。
 */
public class TextViewPrice extends TextView {

    public TextViewPrice(Context context) {
        super(context);
    }

    public TextViewPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmPrice(String price) {
        // A null price throws NullPointerException when replace is called.
        setText("￥" + price.replace(",", "-"));
    }
}
