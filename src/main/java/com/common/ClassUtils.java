package com.common;

import android.content.Context;
import android.os.Bundle;

import com.MyApplication;
import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityCompany;
import com.activity.ActivityInformationDetails;
import com.activity.ActivityProductDetail;
import com.activity.ActivityWeb;
import com.entity.HomeShopEntity;

public class ClassUtils {

    /**
     * Opens the screen named by the url of the home carousel item at position: a news, need,
     * company or product url opens that screen with the id after "id=", any other non-empty url
     * opens it in ActivityWeb.
     */
    public static void ivCarousel(Context context, HomeShopEntity entity, int position) {
        String url = entity.getList().getCarousel().get(position).getUrl();
        Bundle bundle = new Bundle();
        // Keys are tested in this order, and the first match wins.
        Class<?> cls = url.contains("news_detail") ? ActivityInformationDetails.class
                : url.contains("need_detail") ? ActivityAsToBuyDetail.class
                : url.contains("company_home") ? ActivityCompany.class
                : url.contains("product_detail") ? ActivityProductDetail.class : null;
        if (cls != null) {
            // The id is the text after the first "id=", so "news_detail?id=12" gives "12".
            bundle.putString("id", url.split("id=")[1]);
            MyApplication.okHttpManage.StartActivity(context, cls, bundle);
        } else if (!url.equals("")) {
            bundle.putString("url", url);
            MyApplication.okHttpManage.StartActivity(context, ActivityWeb.class, bundle);
        }
    }
}
