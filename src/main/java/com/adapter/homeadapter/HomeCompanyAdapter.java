/*
 * Binds each company theme entry to a card with a banner image and a horizontal strip of that
 * company's products, and opens the company screen when the card is tapped. Each convert builds a
 * new horizontal LinearLayoutManager and a new HomeCompanyProductsAdapter for the row's nested
 * RecyclerView. A recycled card therefore always shows the product list of the item it now holds.
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.MyApplication;
import com.activity.ActivityCompany;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.entity.HomeShopEntity;

import java.util.List;

import org.obvaren.fzdzjy.R;

public class HomeCompanyAdapter extends BaseQuickAdapter<HomeShopEntity.ListBean.CompanyThemeBean> {
    private Context mContext;
    /**
     * Holds only the nested adapter from the latest convert call; each bind replaces it, while
     * earlier rows keep theirs through setAdapter.
     */
    private HomeCompanyProductsAdapter homeCompanyProductsAdapter;

    public HomeCompanyAdapter(Context context, List<HomeShopEntity.ListBean.CompanyThemeBean> data) {
        super(R.layout.recycleview_home_them, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeShopEntity.ListBean.CompanyThemeBean item) {
        // LoadImage gets the full screen width and half the screen width less dip2px(mContext, 6);
        // with a screen width of 1080 and 18 from dip2px, these are 1080 and 522.
        MyApplication.okHttpManage.LoadImage((ImageView) helper.getView(R.id.ivImage), item.getLogo(),
                CommonUntil.getScreenWidth(mContext),
                CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));
        RecyclerView mRvProducts = helper.getView(R.id.rv_them);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvProducts.setLayoutManager(layoutManager);
        homeCompanyProductsAdapter = new HomeCompanyProductsAdapter(mContext, item.getProduct_list());
        mRvProducts.setAdapter(homeCompanyProductsAdapter);

        View view = helper.getConvertView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getCompany_id());
                MyApplication.okHttpManage.StartActivity(mContext, ActivityCompany.class, bundle);
            }
        });

    }
}
