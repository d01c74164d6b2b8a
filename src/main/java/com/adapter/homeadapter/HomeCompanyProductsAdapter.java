/*
 * Binds each product of a company theme to a small tile with title, price and image, inside the
 * horizontal strip that HomeCompanyAdapter builds for each card. A tap starts
 * ActivityProductDetail with the product id under the key "id".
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

public class HomeCompanyProductsAdapter extends BaseQuickAdapter<HomeShopEntity.ListBean.CompanyThemeBean.ProductListBean> {
    private Context mContext;

    public HomeCompanyProductsAdapter(Context context, List<HomeShopEntity.ListBean.CompanyThemeBean.ProductListBean> data) {
        super(R.layout.home_rv_them_item, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeShopEntity.ListBean.CompanyThemeBean.ProductListBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        TextViewPrice mPrice = helper.getView(R.id.tvmName);
        // The price goes through TextViewPrice.setmPrice rather than setText, so its formatting is
        // left to that view.
        mPrice.setmPrice(item.getPrice());
        MyApplication.okHttpManage.LoadImage((ImageView) helper.getView(R.id.iv_iamge), item.getImg());
        View view = helper.getConvertView();
        // setOnClickListener replaces any listener from an earlier bind of this recycled view, so
        // a tap always uses the item bound last.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getProduct_id());
                MyApplication.okHttpManage.StartActivity(mContext, ActivityProductDetail.class,bundle);
            }
        });


    }
}
