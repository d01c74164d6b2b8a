/*
 * Only the two constructors are declared, and both pass straight to TextViewPrice. Layouts can
 * therefore inflate it with or without attributes.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 商品详情中活动价格的显示，规则同 TextViewPrice。
 */
public class TextViewPriceDetail extends TextViewPrice {

    public TextViewPriceDetail(Context context) {
        super(context);
    }

    public TextViewPriceDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
