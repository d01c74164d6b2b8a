/*
 * Same as TagGroup except that the index goes to ActivityProductDetail.contexts.setTagInfos, which
 * also must be set before a tag is clicked.
 */
package com.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.activity.ActivityProductDetail;

/**
 * 第二种规格的标签组：选中后由商品详情页显示该规格的价格和库存。
 */
public class TagGroups extends TagFlowGroup {

    public TagGroups(Context context) {
        super(context);
    }

    public TagGroups(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onTagChecked(int i) {
        ActivityProductDetail.contexts.setTagInfos(i);
    }
}
