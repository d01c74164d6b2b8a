/*
 * Grid form of the child-category adapter. It passes its own item layout to ClassifyProductAdapter
 * and adapts a capitalized OnItemClick listener to the parent's click callback.
 */
package com.adapter;

import android.content.Context;
import android.view.View;

import com.entity.ClassifyEntity;

import java.util.List;

import org.obvaren.fzdzjy.R;

/**
 * 分类页右侧的二级分类网格（都没有下级分类时）
 */
public class ClassifySecondAdapter extends ClassifyProductAdapter {

    public ClassifySecondAdapter(Context context, List<ClassifyEntity.ListBean.CategoryBean.ChildBean> beanList) {
        super(context, beanList, R.layout.item_adapter_classify_second);
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    /**
     * Both setters write the parent's single callback field, so whichever listener is set last is
     * the one that receives clicks.
     */
    public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener) {
        setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                mOnItemClickListener.OnItemClick(view, position);
            }
        });
    }
}
