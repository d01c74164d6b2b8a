/*
 * Binds each product of a product theme to a tile with title, price and image, inside the
 * horizontal strip that HomeThemAdapter creates for each theme card. The list comes straight from
 * the theme's getProduct_list. A tap opens ActivityProductDetail with the product id under "id".
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.MyApplication;
import com.activity.ActivityProductDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.HomeShopEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.fzdzjy.R;

public class HomeThemProductsAdapter extends BaseQuickAdapter<HomeShopEntity.ListBean.ProductThemeBean.ProductListBean> {
    private Context mContext;

    public HomeThemProductsAdapter(Context context, List<HomeShopEntity.ListBean.ProductThemeBean.ProductListBean> data) {
        super(R.layout.home_rv_them_item, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeShopEntity.ListBean.ProductThemeBean.ProductListBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        // Here the id tvmName holds the price view. The cast to TextViewPrice comes from getView's
        // generic return type, so any other view type at that id throws when the row is bound.
        TextViewPrice mPrice = helper.getView(R.id.tvmName);
        mPrice.setmPrice(item.getPrice());
        MyApplication.okHttpManage.LoadImage((ImageView) helper.getView(R.id.iv_iamge), item.getImg());
        View view = helper.getConvertView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getProduct_id());
                MyApplication.okHttpManage.StartActivity(mContext, ActivityProductDetail.class, bundle);
            }
        });


    }
}
