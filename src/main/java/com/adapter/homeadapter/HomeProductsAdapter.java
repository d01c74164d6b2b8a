/*
 * Binds each recommended product to a grid cell with title, short title, price and a square image,
 * and opens the product detail screen on tap. Unlike the other product adapters here, the click
 * builds its own Intent and starts it from mContext instead of going through
 * okHttpManage.StartActivity.
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.MyApplication;
import com.activity.ActivityProductDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.entity.HomeShopEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.fzdzjy.R;

public class HomeProductsAdapter extends BaseQuickAdapter<HomeShopEntity.ListBean.RecommendProdcutBean> {
    private Context mContext;


    public HomeProductsAdapter(Context context, List<HomeShopEntity.ListBean.RecommendProdcutBean> data) {
        super(R.layout.home_rv_product_item, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeShopEntity.ListBean.RecommendProdcutBean item) {
        // setText returns the helper, so both text fields are set in one chained call.
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent, item.getShort_title());
        TextViewPrice mPricse = helper.getView(R.id.tvmPrice);
        mPricse.setmPrice(item.getPrice());
        // Both sizes passed to LoadImage are half the screen width less dip2px(mContext, 6); with
        // a screen width of 1080 and 18 from dip2px, both are 522, giving a square image.
        MyApplication.okHttpManage.LoadImage((ImageView) helper.getView(R.id.ivImage), item.getImg(),
                CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6),
                CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));
       View view = helper.getConvertView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent=new Intent(mContext, ActivityProductDetail.class);
                Bundle bundle=new Bundle();
                // The product id goes into the Intent extras under "id", the same key the other
                // product adapters send to ActivityProductDetail.
                bundle.putString("id",item.getProduct_id());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }
}
