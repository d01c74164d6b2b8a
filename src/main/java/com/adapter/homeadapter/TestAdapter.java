/*
 * Binds each product from HomeOneEntitly to a row with title, short title, price and image, and
 * opens the product detail screen on tap. Taps that CommonUntil.isRepeatClick reports as repeats
 * are ignored.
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
import com.common.CommonUntil;
import com.entity.HomeOneEntitly;

import java.util.List;

import org.obvaren.fzdzjy.R;

public class TestAdapter extends BaseQuickAdapter<HomeOneEntitly.ListBean.ProductBean> {
    private Context mContext;

    public TestAdapter(Context context, List<HomeOneEntitly.ListBean.ProductBean> data) {
        super(R.layout.recyclerview_product_item, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeOneEntitly.ListBean.ProductBean item) {
        // The price is set as plain text with setText, not through TextViewPrice as in the home
        // product adapters, so it shows exactly as getPrice returns it. Chaining works because
        // each setText returns the helper.
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent, item.getShort_title())
                .setText(R.id.tvPrice, item.getPrice());
        // LoadImage is called without sizes here, as in the theme product tiles.
        MyApplication.okHttpManage.LoadImage((ImageView) helper.getView(R.id.ivImage), item.getImg());
        View view = helper.getConvertView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When CommonUntil.isRepeatClick() reports a repeat tap, nothing happens, so detail
                // opens only once.
                if (!CommonUntil.isRepeatClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getProduct_id());
                    MyApplication.okHttpManage.StartActivity(mContext, ActivityProductDetail.class, bundle);
                }
            }
        });
    }


}
