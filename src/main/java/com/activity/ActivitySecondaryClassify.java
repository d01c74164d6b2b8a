/*
 * Shows the products of the category given by the "cid" extra, fetching page 1 with an empty title
 * filter. Products appear in a two-column grid or a one-column list. Each toggle rebuilds the
 * layout manager and the adapter over the current list. A tap on an item opens
 * ActivityProductDetail with that product's id. The response replaces the list field and calls
 * showList again, so the new data reaches a new adapter.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.adapter.SecondaryClassifyGridAdapter;
import com.adapter.SecondaryClassifyListAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.entity.ProductEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fzdzjy.R;

/**
 * 二级分类商品列表，网格/列表切换
 */
public class ActivitySecondaryClassify extends BaseActivity implements IHttpRequest {
    private RecyclerView rvProduct;
    private TextView tvStyle;
    /**
     * Empty until the response arrives. The response replaces this reference rather than filling
     * it, which is why showList must run again afterwards.
     */
    private List<ProductEntity.ListBean.ProductListBean> list = new ArrayList<>();
    private boolean isGrid = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_secondary_classify);
        rvProduct = (RecyclerView) findViewById(R.id.rv_secondary);
        tvStyle = (TextView) findViewById(R.id.tv_style);
        initClick();
        // Called before the request, so the toggle text and an empty layout are ready while the
        // data loads.
        showList();
        String cid = getIntent().getStringExtra("cid");
        // Request type 1; the cid is appended to the query exactly as received.
        httpGetRequset(this, "apps/product/index?page=1&title=&cid=" + cid, ProductEntity.class, null, 1);
    }

    private void initClick() {
        findViewById(R.id.screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //列表-网格切换
        tvStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the mode and rebuilds the view; scrolling and adapter state are not
                // carried over.
                isGrid = !isGrid;
                showList();
            }
        });
    }

    /**
     * The button text names the mode a tap switches to: in grid mode it reads 列表. Each call makes
     * a new adapter holding the list reference current at that moment.
     */
    private void showList() {
        if (isGrid) {
            tvStyle.setText("列表");
            // Two columns per row in grid mode.
            rvProduct.setLayoutManager(new GridLayoutManager(context, 2));
            SecondaryClassifyGridAdapter adapter = new SecondaryClassifyGridAdapter(context, list);
            adapter.setOnItemClickLitener(new SecondaryClassifyGridAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    goDetail(position);
                }
            });
            rvProduct.setAdapter(adapter);
        } else {
            tvStyle.setText("网格");
            rvProduct.setLayoutManager(new LinearLayoutManager(context));
            SecondaryClassifyListAdapter adapter = new SecondaryClassifyListAdapter(context, list);
            adapter.setOnItemClickLitener(new SecondaryClassifyListAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    goDetail(position);
                }
            });
            rvProduct.setAdapter(adapter);
        }
    }

    /**
     * The adapter position indexes the same list the adapter was built from. The product id is
     * passed under the "id" key.
     */
    private void goDetail(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", list.get(position).getProduct_id());
        StartActivity(ActivityProductDetail.class, bundle);
    }

    @Override
    public void responseSucceed(int type, String body, Object parsed) {
        try {
            JSONObject object = new JSONObject(body);
            // Only code "40000" counts as success; otherwise the server's hint is shown.
            if (object.getString("code").equals("40000")) {
                // The cast holds because the request passed ProductEntity.class as the parse
                // target.
                list = ((ProductEntity) parsed).getList().getProduct_list();
                showList();
            } else {
                Toast(object.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
