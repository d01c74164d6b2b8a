/*
 * Recommended-products grid on the detail page, reusing IsClassifyProductAdapter for RecommendBean
 * items.
 */
package com.adapter;

import android.content.Context;

import com.entity.ProductDetailEntity;

import java.util.List;

/**
 * 商品详情页的推荐商品，与分类页的产品网格相同
 */
public class ProductDeatilAdapter extends IsClassifyProductAdapter {

    public ProductDeatilAdapter(Context context, List<ProductDetailEntity.ListBean.RecommendBean> beanList) {
        super(context, beanList);
    }
}
