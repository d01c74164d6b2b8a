/*
 * Fetches the category tree once, lists its top level on the left, and fills the right-hand
 * RecyclerView in one of three modes: a linear list of sub-categories, a three-column grid of
 * sub-categories, or a two-column paged product grid. Network callbacks parse each reply and post
 * a numbered message to the handler. The handler resets the pane, swaps the layout manager and
 * adapter by message code, and ends the refresh animations. The fields pos, page, loadingMore and
 * productList are shared by the click listeners, the refresh listener and the product request. In
 * category mode pos holds a list index, but once a product load starts it holds a cid. Taps on
 * sub-categories, the search button or the view-all button open ActivitySecondaryClassify with a
 * cid, and product taps open ActivityProductDetail with an id.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.AdapterView;

import com.MyApplication;
import com.adapter.ClassifyProductAdapter;
import com.adapter.ClassifySecondAdapter;
import com.adapter.ClassifylistAdapter;
import com.adapter.IsClassifyProductAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.StatusBarCompat2;
import com.custom.FullyGridLayoutManager;
import com.custom.FullyLinearLayoutManager;
import com.entity.ClassifyEntity;
import com.entity.ProductEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fzdzjy.R;
import org.obvaren.fzdzjy.databinding.ActivityClassifyProductBinding;

/**
 * 分类: shows the category tree on the left and, on the right, either sub-categories or a paged
 * product list for the selected category.
 */
public class ActivityClassifyProduct extends BaseActivity {
    private ActivityClassifyProductBinding binding;
    private ClassifylistAdapter adapter;
    private ClassifyEntity classifyEntity;
    private ClassifyProductAdapter classAdapter;
    private ClassifySecondAdapter secondAdapter;
    /**
     * pos is a top-level category index in category mode and a numeric cid once a product load
     * starts; page is the 1-based product page sent to the server.
     */
    private int pos = 0, page = 1;
    /**
     * Holds the last parsed product reply and is replaced whole on every successful response.
     */
    private ProductEntity productEntity = new ProductEntity();
    /**
     * The adapter shares this list by reference. A first-page load replaces the field with a new
     * list object, while load-more appends to it, which is why code 3 rebuilds the adapter and
     * code 4 only notifies it.
     */
    private List<ProductEntity.ListBean.ProductListBean> productList = new ArrayList<>();
    private IsClassifyProductAdapter productAdapter;
    private FullyGridLayoutManager fullyGridLayoutManager;
    private FullyLinearLayoutManager fullyLinearLayoutManager;
    /**
     * True while the current request is a load-more, so a non-empty reply is appended instead of
     * replacing productList; pull-to-refresh and leaf-category clicks reset it to false.
     */
    private Boolean loadingMore = false;
    /**
     * Sent as the title query parameter of every product request; nothing in this class changes
     * it.
     */
    private String title = "";
    private String tvId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_classify_product);
        // Views are set up before initData starts the request, so the handler has a ready layout
        // when the category reply arrives.
        initBar();
        initView();
        initFocusChangeView();
        initData();
        initOnClick();
    }

    private void initBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        StatusBarCompat2.setStatusBarColor(context);
    }

    private void initFocusChangeView() {
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.edittext.translationLeft(true);
                } else {
                    binding.edittext.translationLeft(false);
                }
            }
        });
    }

    private void initView() {
        // Starts in the two-column product grid; setData may switch it to a list.
        initStyleGirdNum2();
        CommonUntil.isKeyboard(context, binding.edittext);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Load-more stays off until a product page with items arrives.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // goclassify is visible only in category mode, so GONE means products are showing
                // and a pull reloads page 1 of the same cid.
                if (binding.goclassify.getVisibility() == View.GONE) {
                    loadingMore = false;
                    page = 1;
                    productList.clear();
                    initProductData();
                } else {
                    // In category mode there is nothing to reload, so the pull just closes.
                    binding.refresh.setLoadMore(false);
                    binding.refresh.finishRefresh();
                    binding.refresh.finishRefreshLoadMore();
                }
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Paging reuses the current title and the current pos. Load-more is on only while
                // products show, so pos holds the cid from the last product load.
                loadingMore = true;
                page++;
                initProductData();
            }
        });

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The typed text goes under the cid key, the same key the category buttons use for
                // the next screen.
                bundle.putString("cid", binding.edittext.getText().toString().trim());
                StartActivity(ActivitySecondaryClassify.class, bundle);
            }
        });
    }

    private void initData() {
        // Loads the full category tree once. A failed request only shows a message and is not
        // retried.
        Call call = getHttpCall("apps/product/category");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("网络连接失败");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read and parsed on OkHttp's worker thread; all view work is deferred
                // to the handler through code 1.
                String data = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Only code 40000 counts as success; any other code shows the server's hint.
                    if (jsonObject.optString("code").equals("40000")) {
                        classifyEntity = JSON.parseObject(data, ClassifyEntity.class);
                        handler.sendEmptyMessage(1);
                    } else {
                        Toast(jsonObject.getString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setData() {
        // Expects the tree to have at least one top-level category, since the first one is read
        // with get(0) below.
        adapter = new ClassifylistAdapter(classifyEntity.getList().getCategory(), context);
        binding.listviews.setAdapter(adapter);
        // The first category decides the initial pane: its sub-categories as a list, or its
        // products directly.
        if (classifyEntity.getList().getCategory().get(0).getChild().size() > 0) {
            // Category mode, as after a click on the first category: pos is its index 0.
            binding.goclassify.setText("查看" + classifyEntity.getList().getCategory().get(0).getName() + "下所有产品");
            binding.goclassify.setVisibility(View.VISIBLE);
            initStyleList();
            classAdapter = new ClassifyProductAdapter(context, classifyEntity.getList().getCategory().get(0).getChild());
            binding.rvProduct.setAdapter(classAdapter);
            ClassifyItemOnClick();
        } else {
            initStyleGirdNum2();
            // From here pos is a cid, not an index; for example a first category with cid "12"
            // makes pos 12 and the request ends in cid=12.
            pos = Integer.parseInt(classifyEntity.getList().getCategory().get(0).getCid());
            initProductData();
        }

    }

    /**
     * Created on the main thread as an activity field, so every message runs on the UI thread.
     * Codes: 1 first tree display, 2 sub-category list, 3 fresh product grid, 4 appended products,
     * 5 sub-category grid.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops the old child views before a new layout manager or adapter is set.
            binding.rvProduct.removeAllViews();
            // The "view all" button is hidden by default and only codes 2 and 5 (and code 1 when
            // the first category has sub-categories) show it again, so the refresh listener can
            // use its visibility to tell product mode from category mode.
            binding.goclassify.setVisibility(View.GONE);
            if (msg.what == 1) {
                setData();
            } else if (msg.what == 2) {//加载分类
                binding.goclassify.setVisibility(View.VISIBLE);
                initStyleList();
                // Here pos is the tapped top-level index, set by the list click.
                classAdapter = new ClassifyProductAdapter(context, classifyEntity.getList().getCategory().get(pos).getChild());
                binding.rvProduct.setAdapter(classAdapter);
                ClassifyItemOnClick();
            } else if (msg.what == 3) {//首次加载
                initStyleGirdNum2();
                productAdapter = new IsClassifyProductAdapter(context, productList);
                binding.rvProduct.setAdapter(productAdapter);
                ProductItemOnclick();
            } else if (msg.what == 4) {//加载更多
                // Code 4 assumes code 3 already created productAdapter over the same productList
                // instance that was appended to.
                productAdapter.notifyDataSetChanged();
                ProductItemOnclick();
            } else if (msg.what == 5) {
                binding.goclassify.setVisibility(View.VISIBLE);
                // Three columns, because none of this category's second-level children has
                // children of its own.
                initStyleGirdNum3();
                secondAdapter = new ClassifySecondAdapter(context, classifyEntity.getList().getCategory().get(pos).getChild());
                binding.rvProduct.setAdapter(secondAdapter);
                SecondItemOnClick();
            }
            // Every code ends any pull or load-more animation and the loading indicator.
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
            stopLoad();
        }
    };


    /**
     * 初始化产品信息
     */
    private void initProductData() {
        // Runs on page 1 for a category and on page N for load-more. Failure stops the spinner and
        // the pull but leaves page already incremented.
        startLoad(4);
        // With the empty default title, page 2 and cid 12 the path is
        // apps/product/index?page=2&title=&cid=12.
        Call call = getHttpCall("apps/product/index?page=" + page + "&title=" + title + "&cid=" + pos);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                MyApplication.okHttpManage.failed(null, binding.refresh, null);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String body = response.body().string();
                Log(body);
                // The reply is handled on the UI thread, where the views and productList are read.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if (jsonObject.optString("code").equals("40000")) {
                                // productEntity is replaced whole; productList only takes its list
                                // on a fresh load.
                                productEntity = JSON.parseObject(body, ProductEntity.class);
                                // An empty page turns off load-more, so paging stops at the first
                                // empty result. On a fresh load it also empties the pane.
                                if (productEntity.getList().getProduct_list().size() == 0) {
                                    Toast("没有数据了");
                                    binding.refresh.setLoadMore(false);
                                    binding.refresh.finishRefresh();
                                    binding.refresh.finishRefreshLoadMore();
                                    // On load-more with an empty reply nothing is sent to the
                                    // handler, so the items already shown stay.
                                    if (!loadingMore) {
                                        productList = productEntity.getList().getProduct_list();
                                        handler.sendEmptyMessage(3);
                                    }
                                } else {
                                    // A non-empty page turns load-more on again, including page 1.
                                    binding.refresh.setLoadMore(true);
                                    if (loadingMore) {
                                        // Appends into the list object the adapter already holds;
                                        // for example 10 shown plus 10 new gives 20 rows once code
                                        // 4 notifies.
                                        productList.addAll(productEntity.getList().getProduct_list());
                                        handler.sendEmptyMessage(4);
                                    } else {
                                        // A new list object replaces the old one, so code 3 must
                                        // build a new adapter over it.
                                        productList = productEntity.getList().getProduct_list();
                                        handler.sendEmptyMessage(3);
                                    }
                                }
                            } else {
                                Toast(jsonObject.getString("hint"));
                            }
                            // Runs both on success and on a server error code.
                            stopLoad();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            stopLoad();
                            binding.refresh.finishRefresh();
                            binding.refresh.finishRefreshLoadMore();
                        }
                    }
                });
            }
        });
    }

    private void initOnClick() {
        binding.listviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the tapped row in the left list.
                adapter.changeSelected(position);
                // Clears the old products so the grid does not show stale items while the new pane
                // loads; the null checks cover a tap before any product load.
                if (productList != null && productAdapter != null) {
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                }
                // pos becomes the tapped index, and both branches below read the tree with it.
                pos = position;
                //判断是否能点击,能点击打开下级列表
                if (classifyEntity.getList().getCategory().get(pos).getChild().size() > 0) {
                    binding.refresh.setLoadMore(false);
                    binding.goclassify.setText("查看" + classifyEntity.getList().getCategory().get(pos).getName() + "下所有产品");
                    List<ClassifyEntity.ListBean.CategoryBean.ChildBean> children = classifyEntity.getList().getCategory().get(pos).getChild();
                    // Scans the second-level children: the first child that has its own children
                    // sends code 2 (list), and if none has any, the last index sends code 5
                    // (grid). For example child counts 0, 0, 3 send code 2 at i=2, while counts 0,
                    // 0 send code 5 at i=1.
                    for (int i = 0; i < children.size(); i++) {
                        if (children.get(i).getChild().size() > 0) {//判断是否有子分类
                            handler.sendEmptyMessage(2);
                            break;
                        } else if (i == children.size() - 1) {
                            //二级分类都没有子分类时显示二级列表
                            handler.sendEmptyMessage(5);
                            break;
                        }
                    }
                } else {
                    // A leaf category loads page 1 of its products, with pos turned into its cid.
                    loadingMore = false;
                    page = 1;
                    pos = Integer.parseInt(classifyEntity.getList().getCategory().get(pos).getCid());
                    initProductData();
                }
            }


        });

        binding.listviews.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selection by key or focus also moves the highlight.
                adapter.changeSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.goclassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // goclassify is visible only in category mode, where pos still holds the tapped
                // index.
                bundle.putString("cid", classifyEntity.getList().getCategory().get(pos).getCid());
                StartActivity(ActivitySecondaryClassify.class, bundle);
            }
        });
    }

    /**
     * 设置产品列表类型
     */
    private void initStyleGirdNum2() {
        // Two columns are used for products.
        fullyGridLayoutManager = new FullyGridLayoutManager(context, 2);
        binding.rvProduct.setLayoutManager(fullyGridLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    private void initStyleGirdNum3() {
        fullyGridLayoutManager = new FullyGridLayoutManager(context, 3);
        binding.rvProduct.setLayoutManager(fullyGridLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    private void initStyleList() {
        fullyLinearLayoutManager = new FullyLinearLayoutManager(context);
        binding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * 产品适配器点击事件
     */
    private void ProductItemOnclick() {
        // Re-attached after codes 3 and 4, because code 3 creates a new adapter each time.
        productAdapter.setOnItemClickLitener(new IsClassifyProductAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The adapter position is read from productList, so the adapter and this field must
                // share the same list.
                bundle.putString("id", productList.get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, bundle);
            }
        });
    }

    /**
     * 二级分类点击事件
     */
    private void SecondItemOnClick() {
        secondAdapter.setOnItemClickListener(new ClassifySecondAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the second-level children of the category at pos, the same list
                // the adapter was built from in code 5.
                bundle.putString("cid", classifyEntity.getList().getCategory().get(pos).getChild().get(position).getCid());
                StartActivity(ActivitySecondaryClassify.class, bundle);
            }
        });
    }

    /**
     * 分类点击事件
     */
    private void ClassifyItemOnClick() {
        classAdapter.setOnItemClickLitener(new ClassifyProductAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Uses the same lookup as the grid listener, for the adapter built in codes 1 and
                // 2.
                bundle.putString("cid", classifyEntity.getList().getCategory().get(pos).getChild().get(position).getCid());
                StartActivity(ActivitySecondaryClassify.class, bundle);
            }
        });
    }

}
