/*
 * Binds each product theme to a card with a theme image and a horizontal strip of its products,
 * and opens the secondary classification screen for that theme on tap. Each convert gives the
 * row's nested RecyclerView a new horizontal LinearLayoutManager and a new HomeThemProductsAdapter
 * over the theme's product list. A recycled card therefore never keeps an earlier theme's
 * products. The card uses the same recycleview_home_them layout as HomeCompanyAdapter.
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.MyApplication;
import com.activity.ActivitySecondaryClassify;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.entity.HomeShopEntity;

import java.util.List;

import org.obvaren.fzdzjy.R;

public class HomeThemAdapter extends BaseQuickAdapter<HomeShopEntity.ListBean.ProductThemeBean> {
    private Context mContext;
    /**
     * Holds only the nested adapter created by the last convert call; earlier rows keep their own
     * instances through setAdapter.
     */
    private HomeThemProductsAdapter homeThemProductsAdapter;

    public HomeThemAdapter(Context context, List<HomeShopEntity.ListBean.ProductThemeBean> data) {
        super(R.layout.recycleview_home_them, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeShopEntity.ListBean.ProductThemeBean item) {
        MyApplication.okHttpManage.LoadImage((ImageView) helper.getView(R.id.ivImage), item.getTheme_img(),
                CommonUntil.getScreenWidth(mContext),
                CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));
        RecyclerView mRvProducts = helper.getView(R.id.rv_them);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvProducts.setLayoutManager(layoutManager);
        homeThemProductsAdapter = new HomeThemProductsAdapter(mContext, item.getProduct_list());
        mRvProducts.setAdapter(homeThemProductsAdapter);

        View view = helper.getConvertView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The theme id is sent under "cid", the key HomeCategoryAdapter uses for category
                // ids, so ActivitySecondaryClassify receives both in the same way.
                bundle.putString("cid", item.getTheme_id());
                MyApplication.okHttpManage.StartActivity(mContext, ActivitySecondaryClassify.class, bundle);
            }
        });

    }
}
