/*
 * Builds the home tab: a location client puts the current city in the header and saves the
 * coordinates, and a paged HTTP request fills the carousel, marquee, category grid, flash-sale
 * row, theme list, supplier list and recommended-product grid. onActivityCreated wires things in a
 * fixed order: location first, then views and adapters, then the first request, then the click
 * handlers. Pull-to-refresh resets to page 1 and rebuilds every section. Load-more raises the page
 * and only appends recommended products. Both share page and loadingMore, and responseSucceed
 * reads loadingMore to pick the branch.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.activity.ActivityInformations;
import com.activity.ActivityMyMessage;
import com.activity.ActivityOverlayMap;
import com.activity.ActivitySearch;
import com.adapter.homeadapter.HomeCategoryAdapter;
import com.adapter.homeadapter.HomeCompanyAdapter;
import com.adapter.homeadapter.HomeProductsAdapter;
import com.adapter.homeadapter.HomeRuspProductsAdapter;
import com.adapter.homeadapter.HomeThemAdapter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.ClassUtils;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.StatusBarCompat2;
import com.custom.ImageCycleViewHome2;
import com.custom.MarqueeView;
import com.entity.HomeShopEntity;
import com.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.obvaren.fzdzjy.R;
import org.obvaren.fzdzjy.databinding.FragmentHome1Binding;
import org.obvaren.fzdzjy.databinding.HomeListviewFooterBinding;
import org.obvaren.fzdzjy.databinding.HomeListviewHeadBinding;

/**
 * Home tab fragment. It receives location updates, handles the HTTP reply for the home page, and
 * drives pull-to-refresh and load-more on the recommended product list. Each HTTP reply goes to
 * responseSucceed, and loadingMore tells a first page apart from a later one.
 */
public class FragmentHome1 extends BaseFragment implements AMapLocationListener, IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * initData appends the page number, so page 3 requests "apps/index/index?page=3".
     */
    private static final String url = "apps/index/index?page=";
    private FragmentHome1Binding mBinding = null;
    private HomeListviewHeadBinding mHeadBinding = null;
    private HomeListviewFooterBinding mFooterBinding = null;
    //定位
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mLocationClient = null;
    private HomeThemAdapter mHomeThemAdapter = null;
    private HomeProductsAdapter mHomeProductsAdapter = null;
    private HomeCategoryAdapter mHomeCategoryAdapter = null;
    private HomeCompanyAdapter mHomeCompanyAdapter = null;
    private HomeRuspProductsAdapter mHomeRuspProductsAdapter = null;
    /**
     * Every reply replaces this in responseSucceed, so after a load-more it holds only that later
     * page.
     */
    private HomeShopEntity mHomeShopEntity = new HomeShopEntity();
    /** The reply the carousel was built from; load-more replies replace mHomeShopEntity. */
    private HomeShopEntity mCarouselEntity;
    /**
     * Starts at 1. onRefresh sets it back to 1 and onLoadMoreRequested raises it by one before
     * each request.
     */
    private int page = 1;
    private boolean loadingMore = false;//判断是否加载更多
    /**
     * initCategory sets this from the category count on every first-page reply: 3, 4 or 5 columns.
     */
    private int mCategorySpanCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home1, container, false);
        StatusBarCompat2.setStatusBarColor(context);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView has to come before initData and initClick. It creates the adapters and, through
        // getHadeView, sets mHeadBinding, which initClick and responseSucceed use.
        initLoc();
        initView();
        initData(page);
        initClick();
    }

    private void initClick() {
        //我的消息
        mBinding.Ivmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityMyMessage.class);
            }
        });
        //二维码
        mBinding.ivZxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(CaptureActivity.class);
            }
        });
        //位置
        mBinding.llLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityOverlayMap.class);
            }
        });
        //搜索
        mBinding.tvSou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivitySearch.class);
            }
        });
        //更多
        mHeadBinding.llrusps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void initData(int page) {
        // This shows the loading indicator. responseSucceed calls stopLoad to end it.
        startLoad(1);
        // The reply is parsed as HomeShopEntity and delivered to responseSucceed. The swipe layout
        // goes along with the request.
        httpGetRequset(this, url + page, HomeShopEntity.class, mBinding.swipe, 0);
    }

    private void initView() {
        // This single list shows the themes. The header and footer views carry every other
        // section, so the whole page scrolls as one RecyclerView.
        mBinding.rvHomeView.setLayoutManager(new LinearLayoutManager(context));
        mHomeThemAdapter = new HomeThemAdapter(context, null);
        //头部
        mHomeThemAdapter.addHeaderView(getHadeView());
        //脚部
        mHomeThemAdapter.addFooterView(getFooterView());
        //轮播高度为屏幕宽的一半
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // For example, a screen 1080 px wide gives a carousel 540 px tall.
        linearParams.height = CommonUntil.getScreenWidth(context) / 2;
        mHeadBinding.ivCarousel.setLayoutParams(linearParams);
        //刷新事件
        mBinding.swipe.setOnRefreshListener(this);
        //推荐商品
        mFooterBinding.rvProduct.setLayoutManager(new GridLayoutManager(context, 2));
        mHomeProductsAdapter = new HomeProductsAdapter(context, null);
        //加载更多
        mHomeProductsAdapter.setOnLoadMoreListener(this);
        mHomeProductsAdapter.openLoadAnimation(2);
        mHomeProductsAdapter.isFirstOnly(false);
        //分类
        mHomeCategoryAdapter = new HomeCategoryAdapter(context, null);
        mHomeCategoryAdapter.openLoadAnimation(2);
        mHomeCategoryAdapter.isFirstOnly(false);
        mHomeCompanyAdapter = new HomeCompanyAdapter(context, null);
        mFooterBinding.rvCompany.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The flash-sale products scroll sideways in the header.
        mHeadBinding.rvRush.setLayoutManager(linearLayoutManager);
        //抢购
        mHomeRuspProductsAdapter = new HomeRuspProductsAdapter(context, null);
        //设置颜色
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
    }

    //初始化定位
    private void initLoc() {
        //初始化client
        mLocationClient = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        mLocationClient.setLocationListener(this);
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The client asks for a new fix every 2000 ms. Each fix reaches onLocationChanged.
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, the whole client is destroyed rather than stopped. It is created and
        // started again by initLoc when shown again.
        if (hidden) {
            Log("xx  mLocationClient.stop();  ");
            if (mLocationClient != null) {
                //销毁定位客户端。在停止定位后，如果有必要实例化的AMapLocationClient对象可在此释放。
                mLocationClient.onDestroy();
            }
        } else {
            initLoc();
            // The fragment's own onResume is called directly after the client is rebuilt.
            onResume();
            Log("xxonResume ");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            // This releases the location client when the fragment is destroyed.
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // With a non-zero error code nothing is shown or saved, and the client keeps sending
            // updates.
            if (aMapLocation.getErrorCode() == 0) {
                // aMapLocation.getLatitude(); 纬度
                // aMapLocation.getLongitude();//经度
                Log("xx 定位成功  ");
                String locLat = String.valueOf(aMapLocation.getLatitude());
                String locLng = String.valueOf(aMapLocation.getLongitude());
                Log("xx   locLat:  " + locLat + "  loclng: " + locLng);
                mBinding.tvLoc.setText(aMapLocation.getCity().toString());
                Log("xx" + aMapLocation.getCity() + "--" + aMapLocation.getAddress() + "--" + aMapLocation.getAdCode());
                // The coordinates are stored as strings under "locLat" and "loclng". The second
                // key has a lowercase n, so readers must use these exact keys.
                LSharePreference.getInstance(context).setString("locLat", locLat);
                LSharePreference.getInstance(context).setString("loclng", locLng);
            }
        } else {
            Log("xx 定位失败 ");
            mBinding.tvLoc.setText("定位失败");
            // A null fix stops updates until initLoc runs again when the tab is shown.
            mLocationClient.stopLocation();
        }
    }

    //获取Headview
    private View getHadeView() {
        View HeadView = View.inflate(context, R.layout.home_listview_head, null);
        // The binding is kept in a field so initView, initClick and the reply handlers can reach
        // the header views.
        mHeadBinding = DataBindingUtil.bind(HeadView);
        return HeadView;
    }

    //获取footView
    private View getFooterView() {
        View footerView = View.inflate(context, R.layout.home_listview_footer, null);
        mFooterBinding = DataBindingUtil.bind(footerView);
        return footerView;
    }

    @Override
    public void responseSucceed(int type, String body, Object parsed) {
        // Each reply, first or later, ends the loading indicator and the refresh spinner before
        // any section is touched.
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        mHomeShopEntity = (HomeShopEntity) parsed;
        //页面显示加载
        if (mHomeShopEntity.getList().getFlash().getIs_start().equals("1")) {
            //时间
            mHeadBinding.llrusp.setVisibility(View.VISIBLE);
            //设置倒计时
            mHeadBinding.cvCountdownView.start(1000 * mHomeShopEntity.getList().getFlash().getResidue_time());
        } else {
            mHeadBinding.llrusp.setVisibility(View.GONE);
        }
        if (!loadingMore) {
            setUrlData();
        } else {
            setUrlAddData();
        }
    }

    //新加载数据
    private void setUrlAddData() {
        // On an empty page, addData adds nothing, loadComplete ends the load-more state, and an
        // item_head view is appended as a footer to mark the end. A non-empty page is simply
        // appended.
        if (mHomeShopEntity.getList().getRecommend_prodcut().size() == 0) {
            mHomeProductsAdapter.addData(mHomeShopEntity.getList().getRecommend_prodcut());
            mHomeProductsAdapter.loadComplete();
            View view = View.inflate(context, R.layout.item_head, null);
            mHomeProductsAdapter.addFooterView(view);
        } else {
            mHomeProductsAdapter.addData(mHomeShopEntity.getList().getRecommend_prodcut());
        }
    }

    //初次加载
    private void setUrlData() {
        //轮播
        initCycle();
        //跑马灯
        if (mHomeShopEntity.getList().getTop().size() > 0) {
            // llTop is only ever made visible here and never hidden again in this class.
            mHeadBinding.llTop.setVisibility(View.VISIBLE);
            initMarquee();
        }
        //分类
        initCategory();
        //限时抢购
        if (mHomeShopEntity.getList().getFlash().getIs_start().equals("1")) {
            // The flash-sale list is replaced only while a sale is running. Otherwise the adapter
            // keeps its earlier items, and llrusp is hidden by responseSucceed.
            mHomeRuspProductsAdapter.setNewData(mHomeShopEntity.getList().getFlash().getProduct_list());
            mHeadBinding.rvRush.setAdapter(mHomeRuspProductsAdapter);
        }
        //移除所有footview
        mHomeProductsAdapter.removeAllFooterView();
        //设置商品专题
        mHomeThemAdapter.setNewData(mHomeShopEntity.getList().getProduct_theme());
        mBinding.rvHomeView.setAdapter(mHomeThemAdapter);
        //设置供应商
        mHomeCompanyAdapter.setNewData(mHomeShopEntity.getList().getCompany_theme());
        mFooterBinding.rvCompany.setAdapter(mHomeCompanyAdapter);
        // The recommended grid restarts from the first page's products, which discards pages
        // appended earlier.
        mHomeProductsAdapter.setNewData(mHomeShopEntity.getList().getRecommend_prodcut());
        mFooterBinding.rvProduct.setAdapter(mHomeProductsAdapter);
    }

    private void initCategory() {
        //判断分类
        if (mHomeShopEntity.getList().getCategory().size() <= 6) {
            mCategorySpanCount = 3;
        } else if (mHomeShopEntity.getList().getCategory().size() <= 8) {
            mCategorySpanCount = 4;
        } else if (mHomeShopEntity.getList().getCategory().size() == 12) {
            mCategorySpanCount = 4;
        } else if (mHomeShopEntity.getList().getCategory().size() >= 9) {
            mCategorySpanCount = 5;
        }
        mHeadBinding.rvCategory.setLayoutManager(new GridLayoutManager(context, mCategorySpanCount));
        mHeadBinding.rvCategory.setAdapter(mHomeCategoryAdapter);
        mHomeCategoryAdapter.setNewData(mHomeShopEntity.getList().getCategory());
    }

    //初始化跑马灯
    private void initMarquee() {
        mHeadBinding.viewfli.startWithList(mHomeShopEntity.getList().getTop());
        mHeadBinding.viewfli.setOnItemClickLitener(new MarqueeView.OnItemClickLitener() {
            @Override
            public void OnItemClick(String string) {
                // The activity opens only when CommonUntil.isRepeatClick() returns false.
                if (!CommonUntil.isRepeatClick()) {
                    StartActivity(ActivityInformations.class);
                }
            }
        });
    }

    //初始化轮播
    private void initCycle() {
        // initCycle runs only for first-page replies, so this snapshot keeps carousel clicks
        // matched to the images shown.
        mCarouselEntity = mHomeShopEntity;
        ArrayList<Map<String, String>> dataList = new ArrayList<>();
        for (int i = 0; i < mHomeShopEntity.getList().getCarousel().size(); i++) {
            Map<String, String> Carousel = new HashMap<>();
            // Each map carries the item's link URL under "id" and its thumbnail under "image", in
            // the carousel's own order.
            Carousel.put("id", mHomeShopEntity.getList().getCarousel().get(i).getUrl());
            Carousel.put("image", mHomeShopEntity.getList().getCarousel().get(i).getThumbnail());
            dataList.add(Carousel);
        }
        mHeadBinding.ivCarousel.setImageResources(dataList, mAdCycleViewListener);
    }

    private ImageCycleViewHome2.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome2.ImageCycleViewListener() {

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Image loading is delegated to BaseFragment's LoadImage.
            LoadImage(imageView, imageURL);
        }

        @Override
        public void onImageClick(Map<String, String> info, int postion, View imageView) {
            // A click is resolved by position against the reply the carousel was built from, in
            // the order of dataList.
            ClassUtils.ivCarousel(context, mCarouselEntity, postion);
        }
    };

    //下拉刷新
    @Override
    public void onRefresh() {
        // This resets to page 1 and clears loadingMore, so the next reply rebuilds every section.
        loadingMore = false;
        page = 1;
        initData(page);
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        loadingMore = true;
        // The page is raised before the request, so after two load-mores the next request asks for
        // page 3.
        page++;
        initData(page);
    }
}
