/*
 * Fetches page 1 of the home data through the app's OkHttp manager and parses its recommended
 * products with fastjson. It then binds them with TestAdapter in a RecyclerView and checks each
 * row's title, short title, price and loaded picture. Two quick taps on the first product must
 * start the detail screen once, and a tap over a second later must start another.
 */
package com.adapter.homeadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.AppTestBase;
import com.MyApplication;
import com.activity.ActivityProductDetail;
import com.alibaba.fastjson.JSON;
import com.entity.HomeOneEntitly.ListBean.ProductBean;

import org.junit.Test;
import org.obvaren.fzdzjy.R;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class TestAdapterTest extends AppTestBase {

    @Test
    public void showsProductsAndOpensTheDetailOnceForADoubleTap() throws Exception {
        // The request runs synchronously on the test thread against the base class's test server.
        String body = MyApplication.okHttpManage.getHttpCall("apps/index/index?page=1").execute().body().string();
        List<ProductBean> products = JSON.parseArray(
                JSON.parseObject(body).getJSONObject("list").getString("recommend_prodcut"), ProductBean.class);
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new TestAdapter(activity, products));
        activity.setContentView(list);
        assertEquals(products.size(), list.getChildCount());
        for (int i = 0; i < products.size(); i++) {
            ProductBean p = products.get(i);
            View row = list.getChildAt(i);
            assertEquals(Arrays.asList(p.getTitle(), p.getShort_title(), p.getPrice()), texts(row));
            ImageView image = row.findViewById(R.id.ivImage);
            waitFor("the picture of " + p.getTitle(), () -> image.getDrawable() != null);
        }
        assertEquals("华为畅享智能手机", products.get(0).getTitle());

        // Sleeping past the one-second window makes the first tap count. The second tap falls
        // inside it.
        Thread.sleep(1100);
        tap(list, products.get(0).getTitle());
        tap(list, products.get(0).getTitle());
        Intent started = nextStarted();
        assertEquals(ActivityProductDetail.class.getName(), started.getComponent().getClassName());
        assertEquals(products.get(0).getProduct_id(), started.getStringExtra("id"));
        // The repeated tap started nothing, so the queue is empty.
        assertNull(nextStarted());

        Thread.sleep(1100);
        tap(list, products.get(1).getTitle());
        assertEquals(products.get(1).getProduct_id(), nextStarted().getStringExtra("id"));
    }
}
