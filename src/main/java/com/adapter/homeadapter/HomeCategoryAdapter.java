/*
 * Binds each home-screen category entry to a row that shows its name and logo, and makes the row
 * open the secondary classification screen for that category. BaseQuickAdapter calls convert for
 * each row it binds. The click listener captures the item being bound, so a recycled row always
 * opens the category it currently shows.
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.os.Bundle;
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

public class HomeCategoryAdapter extends BaseQuickAdapter<HomeShopEntity.ListBean.CategoryBean> {
    private Context mContext;

    public HomeCategoryAdapter(Context context, List data) {
        super(R.layout.recyclerview_home_category_item, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeShopEntity.ListBean.CategoryBean item) {
        helper.setText(R.id.tvName, item.getName());
        MyApplication.okHttpManage.LoadImage((ImageView) helper.getView(R.id.ivImage), item.getLogo());
        View view = helper.getConvertView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CommonUntil.isRepeatClick() returning true suppresses the tap, so rapid repeat taps
                // open the screen once.
                if (!CommonUntil.isRepeatClick()) {
                    Bundle bundle = new Bundle();
                    // The category id is sent under the key "cid", the key
                    // ActivitySecondaryClassify is started with here; a null id is stored in the
                    // Bundle as-is.
                    bundle.putString("cid", item.getCategory_id());
                    MyApplication.okHttpManage.StartActivity(mContext, ActivitySecondaryClassify.class, bundle);
                }
            }
        });
    }


}
