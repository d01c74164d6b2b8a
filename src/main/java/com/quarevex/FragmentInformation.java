/*
 * Shows a paged news list with an optional carousel. The list is chosen by the type, id and flags
 * arguments. initData builds the query and sends it with OkHttp. The reply is posted to the main
 * thread, where code 40000 counts as success; the parsed entity then replaces or extends the list
 * and sends message 1, 2 or 3 to mHandler to update the views. onResume reloads page 1 every time
 * the fragment resumes, and the refresh layout's two callbacks drive refresh and load-more through
 * the shared page and loadingMore fields.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.MyApplication;
import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityCompany;
import com.activity.ActivityInformationDetails;
import com.activity.ActivityProductDetail;
import com.activity.ActivityWeb;
import com.adapter.InformationAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.FullyLinearLayoutManager;
import com.custom.ImageCycleView;
import com.entity.InformationEntity;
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
import org.obvaren.fzdzjy.databinding.FragmentFragmentInformationBinding;

/**
 * News list tab configured through its arguments. Replies arrive on an OkHttp background thread
 * and are handed to mHandler, on the UI thread, for the list and view work.
 */
public class FragmentInformation extends BaseFragment {

    private FragmentFragmentInformationBinding mBinding = null;
    /**
     * flags, id and type come from the arguments and are sent as query parameters by initData.
     */
    private String flags = "";
    private String id = "";
    private String type = "";
    private String name = "";
    private int page = 1;
    private InformationEntity mEntity = new InformationEntity();
    private InformationAdapter mAdapter = null;
    /**
     * Item clicks look up positions here. A first page replaces it and a later page is appended to
     * it.
     */
    private List<InformationEntity.ListBean.NewslistBean> list = new ArrayList<>();
    private Boolean loadingMore = false;

    /**
     * The caller's Bundle should carry "type", "id", "flags" and "name", which onViewCreated
     * reads.
     */
    public static Fragment newInstance(Bundle args) {
        FragmentInformation fragment = new FragmentInformation();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onActivityCreated, so these fields are set before the first
        // initData.
        type = getArguments().getString("type");
        id = getArguments().getString("id");
        flags = getArguments().getString("flags");
        name = getArguments().getString("name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_information, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initRefresh();
    }

    private void initRefresh() {
        // Load-more stays off until a reply with at least one news item turns it on.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                loadingMore = false;
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadingMore = true;
                page++;
                initData();
            }
        });
    }

    private void initClick() {
        mAdapter.setOnItemClickLitener(new InformationAdapter.OnItemClickLitener() {
            @Override
            public void OnItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes into list, which holds the first page plus any appended
                // pages.
                bundle.putString("id", list.get(position).getId());
                StartActivity(ActivityInformationDetails.class, bundle);
            }

            @Override
            public void OnItemLongClick(View view, int position) {

            }
        });
    }

    private void initData() {
        // For example, type "1", flags "0", page 2 and id "5" give
        // "apps/news/index?type=1&flags=0&page=2&categoryid=5&token=" followed by the user token.
        String url = "apps/news/index?type=" + type + "&flags=" + flags + "&page=" + page + "&categoryid=" + id + "&token=" + UserUntil.getToken(context);
        Log(url);
        // A reply is appended or not as its request was sent, even if a refresh resets loadingMore
        // meanwhile.
        final Boolean more = loadingMore;
        Call call = getHttpCall(url);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // The failure goes to the shared manager together with the refresh layout. page is
                // not stepped back, so the next load-more skips the page that failed.
                MyApplication.okHttpManage.failed(null, mBinding.refresh, null);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // This runs off the main thread, so the reply is handled on it through mHandler.
                final String body = response.body().string();
                Log(body + "Fragment2" + id);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // 40000 is the success code. Any other code shows the reply's "hint"
                            // text and ends both refresh states.
                            if (jsonObject.getInt("code") == 40000) {
                                //处理数据
                                mEntity = JSON.parseObject(body, InformationEntity.class);
                                if (mEntity.getList().getNewslist().size() == 0) {
                                    //没有数据
                                    mBinding.refresh.setLoadMore(false);
                                    Toast("没数据了！");
                                    mHandler.sendEmptyMessage(3);
                                } else {
                                    mBinding.refresh.setLoadMore(true);
                                    if (more) {
                                        list.addAll(mEntity.getList().getNewslist());
                                        mHandler.sendEmptyMessage(2);
                                    } else {
                                        // A first page replaces the list, and message 1 then
                                        // rebuilds the adapter.
                                        list = mEntity.getList().getNewslist();
                                        mHandler.sendEmptyMessage(1);
                                    }
                                }
                            } else {
                                //错误
                                Toast(jsonObject.getString("hint"));
                                mBinding.refresh.finishRefresh();
                                mBinding.refresh.finishRefreshLoadMore();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mBinding.refresh.finishRefresh();
                            mBinding.refresh.finishRefreshLoadMore();
                        }
                    }
                });
            }
        });
    }

    /**
     * A Handler built without a Looper uses the looper of the thread that creates the fragment.
     * Message 1 means a first page, 2 an appended page and 3 an empty page.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The carousel is only set up from first-page replies.
                if (mEntity.getList().getCarousel().size() != 0) {
                    mBinding.iamgeCycleView.setVisibility(View.VISIBLE);
                    initCycles();
                } else {
                    mBinding.iamgeCycleView.setVisibility(View.GONE);
                }
                initRecyclerView();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 2) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                // An appended page only refreshes the existing adapter. No new adapter is made.
                mAdapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                // An empty first page hides the carousel; an empty load-more page leaves it.
                if (!loadingMore) {
                    mBinding.iamgeCycleView.setVisibility(View.GONE);
                }
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
        }
    };

    private void initView() {

    }

    private void initCycles() {
        // The two lists stay index-aligned: description i belongs to image i.
        ArrayList<String> imageDescList = new ArrayList<>();
        ArrayList<String> imageUrlList = new ArrayList<>();
        for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
            imageUrlList.add(mEntity.getList().getCarousel().get(i).getThumbnail());
            imageDescList.add(mEntity.getList().getCarousel().get(i).getName());
            // This call is inside the loop, so with three carousel items it runs three times. Only
            // the last call has all three images.
            initCarsuelView(imageDescList, imageUrlList);
        }
    }

    public void initCarsuelView(ArrayList<String> imageDescList, ArrayList<String> imageUrlList) {
        // Clicks read the entity these pictures came from; a later load-more reply replaces mEntity.
        final InformationEntity entity = mEntity;
        ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                LoadImage(imageView, imageURL);
            }

            @Override
            public void onImageClick(int postion, View imageView) {
                Bundle bundle = new Bundle();
                //新闻详情
                if (entity.getList().getCarousel().get(postion).getUrl().contains("news_detail")) {

                    String id = entity.getList().getCarousel().get(postion).getUrl().split("id=")[1];
                    bundle.putString("id", id);
                    StartActivity(ActivityInformationDetails.class, bundle);
                } else if (entity.getList().getCarousel().get(postion).getUrl().contains("need_detail")) {
                    //求购详情
                    String id = entity.getList().getCarousel().get(postion).getUrl().split("id=")[1];
                    bundle.putString("id", id);
                    StartActivity(ActivityAsToBuyDetail.class, bundle);
                } else if (entity.getList().getCarousel().get(postion).getUrl().contains("company_home")) {
                    String id = entity.getList().getCarousel().get(postion).getUrl().split("id=")[1];
                    bundle.putString("id", id);
                    //供应商
                    StartActivity(ActivityCompany.class, bundle);
                } else if (entity.getList().getCarousel().get(postion).getUrl().contains("product_detail")) {
                    //商品
                    String id = entity.getList().getCarousel().get(postion).getUrl().split("id=")[1];
                    bundle.putString("id", id);
                    StartActivity(ActivityProductDetail.class, bundle);
                } else if (!entity.getList().getCarousel().get(postion).getUrl().equals("")) {
                    String url = entity.getList().getCarousel().get(postion).getUrl();
                    bundle.putString("url", url);
                    StartActivity(ActivityWeb.class, bundle);
                }
            }
        };
        mBinding.iamgeCycleView.setImageResources(imageDescList, imageUrlList, mAdCycleViewListener);
        mBinding.iamgeCycleView.startImageCycle();
    }

    private void initRecyclerView() {
        // A new adapter is made for each first page, and initClick registers the item listener on
        // it again.
        mAdapter = new InformationAdapter(context, mEntity.getList().getNewslist());
        mBinding.recyclerview.setAdapter(mAdapter);
        mBinding.recyclerview.setLayoutManager(new FullyLinearLayoutManager(context));
        initClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so coming back to the tab rebuilds the list and the
        // carousel.
        page = 1;
        loadingMore = false;
        initData();
    }
}
