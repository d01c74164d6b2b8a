/*
 * Reacts to a tag click by passing its index to ActivityProductDetail.contexts.setTagInfo; that
 * static field must be set before any tag is clicked.
 */
package com.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.activity.ActivityProductDetail;

/**
 * 第一种规格的标签组：选中后由商品详情页按该规格更新。
 */
public class TagGroup extends TagFlowGroup {

    public TagGroup(Context context) {
        super(context);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onTagChecked(int i) {
        ActivityProductDetail.contexts.setTagInfo(i);
    }
}
