/*
 * Shows one product's detail page and lets the user collect it, pick a spec, add it to the cart or
 * buy it. Creation reads the product id and a return key from the intent, builds a
 * ProductDetailPresenter and asks it to load; the presenter answers through the ProductDetailView
 * callbacks here. getRefreshView parses the JSON into mEntity and posts message 1 to mHandler,
 * which fills prices, the WebView, the carousel, company info, recommendations and the spec dialog
 * from that entity. One bottom dialog serves the spec, cart and buy buttons, and OKSTATE tells its
 * OK button which action opened it. Hold-to-repeat threads and the collect callback also change
 * the UI only through mHandler messages.
 */
package com.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.adapter.ProductDeatilAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.Collects;
import com.common.UserUntil;
import com.custom.FullyGridLayoutManager;
import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.entity.ProductDetailEntity;
import com.zalmevan.presenter.ProductDetailPresenter;
import com.zalmevan.view.ProductDetailView;
import com.umeng.socialize.UMShareAPI;
import com.view.interfaces.ICollects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.obvaren.fzdzjy.R;
import org.obvaren.fzdzjy.databinding.ActivityProductDetailBinding;
import org.obvaren.fzdzjy.databinding.ActivityProductDetailsDialogBinding;

/**
 * 商品详情
 */
public class ActivityProductDetail extends BaseActivity implements RecycerScrollView.ScrollViewListener, ProductDetailView, ICollects {
    public static ActivityProductDetail contexts;
    private ActivityProductDetailBinding binding = null;
    private ProductDeatilAdapter mProductDeatilAdapter;//推荐商品适配器
    private WebSettings settings;
    /**
     * Replaced wholesale by getRefreshView; messages 2 and 3 later change its collect code in
     * place, so the collect button always sends the latest state.
     */
    private ProductDetailEntity mEntity = new ProductDetailEntity();
    /**
     * Starts as the intent's "id" extra, which the presenter and collect request receive;
     * getInitialize then overwrites it with the product id from the response.
     */
    private String mProductId = "";//商品id
    /**
     * Stays "" without extras and becomes null when extras lack "guideurl"; the back icon and back
     * key hand it to the presenter's goback.
     */
    private String guideurl = "";//返回跳转的key
    private Collects mCollects = null; //收藏收藏
    private ActivityProductDetailsDialogBinding dialogBinding = null;//详细规格弹框
    private ViewGroup dialogView = null;
    private Dialog dialog = null;
    /**
     * Kept between 1 and 999 by messages 4 and 5. Only the cart and buy buttons reset it to 1, so
     * reopening through the spec button keeps the last count.
     */
    private int choose_num = 1;//选择的商品默认数量
    /**
     * Volatile because the repeat threads read it in their loop while touch events on the main
     * thread write it.
     */
    private volatile boolean isRepeating = true;//按住加号或者减号时加减状态
    /**
     * The initial 500 is never slept on: each repeat thread sets 300 before its first sleep, and
     * UP or CANCEL also resets it to 300.
     */
    private int repeatDelay = 500;//按住时两次加减的间隔(毫秒)
    /**
     * One of "chose", "ADD" or "BUY"; it stays null until one of those three buttons opens the
     * dialog.
     */
    private String OKSTATE;//弹出框的点击确定事件
    /**
     * Holds the specs sharing the chosen spec1 value; each map comes from setTagOneData and is
     * read here by the keys spec1, spec2, price, stock, id, product_id and img.
     */
    private List<Map<String, String>> TagList = new ArrayList<>();//标签数据
    List<String> specListName = new ArrayList<>();//标签对应的名称
    /**
     * Index into TagList of the selected spec; addForHttp reads the id at this index.
     */
    private int TagListIndex = 0;
    private String productId = "";
    /**
     * Stays "" until setTagInfos runs, and in that case the buy bundle sends an empty specid.
     */
    private String specId = "";

    private ProductDetailPresenter productDetailPresenter;//页面逻辑实现(加载数据等)

    public static ActivityProductDetail activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_product_detail);
        // Both static fields keep a reference to the newest instance; opening a recommended
        // product replaces them (showBuyDialog points contexts back at the page whose dialog shows).
        activity = this;
        contexts = this;
        // Must run before the presenter is built, since the presenter constructor receives
        // mProductId.
        initBundle();
        productDetailPresenter = new ProductDetailPresenter(productDetailPresenter,this,context,mProductId);
        mCollects = new Collects(this);
        // Creates dialogBinding, which initClick dereferences when attaching the dialog listeners,
        // so it has to come first.
        initview();
        initData();
        initClick();
    }

    private void initBundle() {
        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();
        if (null != bundle){
            // Bundle.getString returns null for a missing key, so either field can end up null
            // here.
            mProductId = bundle.getString("id");
            guideurl = bundle.getString("guideurl");
        }
    }

    private void initview() {
        binding.zsvView.setScrollViewListener(this);
        binding.mEditor.setEditorFontSize(18);
        binding.mEditor.setEditorFontColor(ContextCompat.getColor(context,R.color.app_text_dark));
        binding.mEditor.setPadding(10, 10, 10, 10);

        //初始化Dialog
        dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.activity_product_details_dialog, null);
        dialogBinding = DataBindingUtil.bind(dialogView);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(dialogView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
    }

    private void initData() {
        // startLoad here and stopLoad in getRefreshView bracket the detail request.
        startLoad(1);
        productDetailPresenter.load();
    }

    /**
     * 初始化事件
     */
    private void initClick() {
        //返回
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productDetailPresenter.goback(guideurl);
            }
        });

        //跳转首页
        binding.ivShops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productDetailPresenter.finishAllActivity();
            }
        });

        //显示功能菜单
        binding.ivFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productDetailPresenter.showfunction(v);
            }
        });

        //客服中心
        binding.kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Company id and name come from the loaded detail, so this needs a parsed response
                // in mEntity.
                productDetailPresenter.gochat(mEntity.getList().getDetail().getCompany_id(),mEntity.getList().getDetail().getCompany_name());
            }
        });

        //商铺
        binding.shangpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productDetailPresenter.goCompany(mEntity.getList().getDetail().getCompany_id());
            }
        });

        //分享
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productDetailPresenter.initShare(ActivityProductDetail.this,mEntity);
            }
        });

        //公司详情
        binding.llCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productDetailPresenter.goCompany(mEntity.getList().getDetail().getCompany_id());
            }
        });

        //收藏
        binding.lshoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stopLoad for this runs in Collect. The current collect code goes to the
                // presenter with the title and mProductId, and the result comes back through
                // Collect.
                startLoad(4);
                productDetailPresenter.Onclickcollect(mCollects,mEntity.getList().getDetail().getCollect_code(),mEntity.getList().getDetail().getTitle(),mProductId);
            }
        });

        //选择规格
        binding.tvChooseguige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the cart and buy buttons, this path keeps the previous quantity and does
                // not check login.
                OKSTATE="chose";
                showBuyDialog();
            }
        });

        //加入购物车
        binding.tvGoshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserUntil.isLogin(context)){
                    // Both the counter and the EditText are reset so that messages 4 and 5 start
                    // from 1 and the field shows the same value.
                    choose_num = 1;
                    dialogBinding.etNum.setText(choose_num + "");
                    OKSTATE = "ADD";
                    showBuyDialog();
                }
            }
        });
        binding.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserUntil.isLogin(context)){
                    choose_num = 1;
                    dialogBinding.etNum.setText(choose_num + "");
                    OKSTATE="BUY";
                    showBuyDialog();
                }
            }
        });

        //加减逻辑
        dialogBinding.btnL.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Repeats the decrement while isRepeating stays true. The delay starts at 300 ms
                        // and drops 10 ms per step while above 20, so it reaches 20 ms after 28
                        // steps (300 - 28 × 10) and stays there. isRepeating is set before the thread
                        // starts, so an UP or CANCEL that comes first is not undone.
                        isRepeating = true;
                        // Each ACTION_DOWN starts a fresh thread. The thread only posts message 5;
                        // the decrement itself and its lower bound of 1 run in mHandler on the
                        // main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                repeatDelay = 300;
                                while (isRepeating) {
                                    try {
                                        mHandler.sendEmptyMessage(5);
                                        Thread.sleep(repeatDelay);
                                        if (repeatDelay > 20) {
                                            repeatDelay = repeatDelay - 10;
                                        }
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }).start();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        isRepeating = false;
                        repeatDelay = 300;
                        break;
                }
                // Returning false leaves the event to the button's own touch handling, so this
                // listener only watches it.
                return false;
            }
        });
        dialogBinding.btnR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Mirrors the minus button, including the 300 ms to 20 ms speed-up and the
                        // pre-set isRepeating, but posts message 4, which increments up to 999.
                        isRepeating = true;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                repeatDelay = 300;
                                while (isRepeating) {
                                    try {
                                        mHandler.sendEmptyMessage(4);
                                        Thread.sleep(repeatDelay);
                                        if (repeatDelay > 20) {
                                            repeatDelay = repeatDelay - 10;
                                        }
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }).start();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        isRepeating = false;
                        repeatDelay = 300;
                        break;
                }
                return false;
            }
        });

        dialogBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For "chose" the selected spec text goes into the page label and the dialog
                // closes; the login check below then matches neither "ADD" nor "BUY", so nothing
                // else happens.
                if(OKSTATE.equals("chose")) {
                    binding.tvChooseguige.setText("已选" + dialogBinding.tvType.getText());
                    dialog.dismiss();
                }
                if(UserUntil.isLogin(context)) {
                    //确定按钮
                    if (OKSTATE.equals("ADD")){
                        dialog.dismiss();
                        // The dialog closes before the cart request, and addForHttp reads the
                        // count from etNum, which stays readable after dismiss.
                        addForHttp();
                    }else if(OKSTATE.equals("BUY")){
                        dialog.dismiss();
                        Bundle bundle=new Bundle();
                        bundle.putString("id",mEntity.getList().getDetail().getProduct_id());
                        // Sends the EditText text rather than choose_num, so a typed value goes
                        // through as entered; operate "2" and specid go along with the product id
                        // from the detail.
                        bundle.putString("nums",dialogBinding.etNum.getText().toString());
                        bundle.putString("operate","2");
                        bundle.putString("specid",specId);
                        StartActivity(ActivityConfirmOrder.class,bundle);

                    }
                }
            }
        });
    }

    /**
     * 滚动事件
     * @param scrollView 当前滚动的scrollView
     * @param x         x坐标
     * @param y         y坐标
     * @param oldx      上一个x坐标
     * @param oldy      上一个y坐标
     */
    @Override
    public void onScrollChanged(RecycerScrollView scrollView, int x, int y, int oldx, int oldy) {

    }

    /**
     * 异步请求回调结果(数据)
     * @param response
     */
    @Override
    public void getRefreshView(String response) {
        // The response is parsed here, and the view work is posted as message 1 so that it runs on
        // the thread mHandler was created on.
        stopLoad();
        mEntity = JSON.parseObject(response, ProductDetailEntity.class);
        mHandler.sendEmptyMessage(1);
    }

    /**
     * 异步请求回调结果(提示)
     * @param text
     */
    @Override
    public void error(String text) {
        Toast(text);
    }

    /**
     * 返回
     */
    @Override
    public void gotofinish() {
        finish();
    }

    /**
     * 跳转首页
     */
    @Override
    public void gotoshops() {
        // Relies on ActivityMainHome.mMainHomeActivity already being set; index 3 is handed to
        // switchFragment as it stands.
        ActivityMainHome.mMainHomeActivity.switchFragment(3);
    }

    /**
     * 客服中心
     */
    @Override
    public void call() {
        // An empty service phone shows a toast, and any other value goes to the presenter's
        // callPhone.
        if (!mEntity.getList().getDetail().getService_phone().equals("")){
            productDetailPresenter.callPhone(mEntity.getList().getDetail().getService_phone());
        }else {
            Toast("暂未开通客服电话");
        }

    }

    /**
     * 无参跳转
     * @param cls
     */
    @Override
    public void goActivity(Class<?> cls) {
        StartActivity(cls);
    }

    /**
     * 有参跳转
     * @param cls
     * @param bundle
     */
    @Override
    public void goActivity(Class<?> cls, Bundle bundle) {
        StartActivity(cls,bundle);
    }

    /**
     * 提示
     * @param msg
     */
    @Override
    public void ToastMsg(String msg) {
        Toast(msg);
    }

    /**
     * 收藏回调
     * @param type
     */
    @Override
    public void Collect(int type) {
        stopLoad();
        // Type 1 posts message 3, which shows ic_shoucangs and stores collect code "40006"; any
        // other type posts message 2, which shows ic_shoucang and stores "40005".
        if(type==1){
            Toast("收藏成功");
            mHandler.sendEmptyMessage(3);
        }else {
            Toast("取消收藏成功");
            mHandler.sendEmptyMessage(2);
        }
    }

    /**
     * Created while the activity is being built, so it handles messages on the main thread. The
     * codes are 1 to fill the page, 2 and 3 to set collect state, and 4 and 5 to change the
     * quantity.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // A NullPointerException from a response with missing parts ends the update at
                // that point without a message; views set before it keep their new values.
                try {
                    // Any content image turns on the "view large image" hint; clicks on those
                    // images arrive through the WebView URL check.
                    if (mEntity.getList().getDetail().getContent_img().size() > 0) {
                        binding.tvImage.setText("点击查看大图");
                    }
                    getInitialize();
                } catch (NullPointerException e) {
                }
            }

            if(msg.what==2){
                binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucang);
                mEntity.getList().getDetail().setCollect_code("40005");
            }

            if(msg.what==3){
                binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucangs);
                mEntity.getList().getDetail().setCollect_code("40006");
            }

            // Limits give the range 1 to 999: at 999 a plus press changes nothing, and at 1 a
            // minus press changes nothing. Each change also overwrites any value typed into etNum.
            if(msg.what==4){
                if(choose_num < 999) {
                    choose_num++;
                    dialogBinding.etNum.setText("" + choose_num);
                }
            }else if(msg.what==5){
                if(choose_num > 1) {
                    choose_num--;
                    dialogBinding.etNum.setText("" + choose_num);
                }
            }
        }
    };

    /**
     * 初始化组件
     */
    private void getInitialize() {
        // Status "0" fills the plain price block; any other value shows the activity block with
        // its own price, stock, sales and countdown, and hides the plain views.
        if(mEntity.getList().getDetail().getActivity_status().equals("0")) {
            binding.tvmPrice.setmPrice(mEntity.getList().getDetail().getPrice().toString());
            binding.tvoldmoney.setText(mEntity.getList().getDetail().getOprice());
            binding.tvoldmoney.getPaint().setFlags (Paint. STRIKE_THRU_TEXT_FLAG ); //中划线
            binding.tvShengyu.setText(mEntity.getList().getDetail().getNum());
            binding.tvoldbuy.setText(mEntity.getList().getDetail().getSale_num());
        }else{
            binding.llactivity.setVisibility(View.VISIBLE);
            binding.tvPrice1.setmPrice(mEntity.getList().getDetail().getPrice().toString());
            binding.tvOldPrice.setText("￥" + mEntity.getList().getDetail().getOprice());
            binding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvKucun.setText(mEntity.getList().getDetail().getNum());//剩余商品
            binding.tvBuyNum.setText(mEntity.getList().getDetail().getSale_num());
            // An empty remaining time hides the countdown; otherwise the value is multiplied by
            // 1000 before start, so "90" starts it at 90000.
            if(mEntity.getList().getDetail().getResidue_time().equals("")){
                binding.tvTime.setVisibility(View.GONE);
            }else {
                long time = Long.parseLong(mEntity.getList().getDetail().getResidue_time());
                binding.tvEnd.setVisibility(View.VISIBLE);
                binding.tvTime.start(time * 1000);
            }
            binding.tvmPrice.setVisibility(View.GONE);
            binding.tvoldmoney.setVisibility(View.GONE);
            binding.tvShengyu.setVisibility(View.GONE);
            binding.tvoldbuy.setVisibility(View.GONE);
        }
        initWebViewClient();
        initWeb();
        // The carousel is only built when the response has images; otherwise the cycle view is
        // left as the layout made it.
        if (mEntity.getList().getCarousel().size() != 0) {
            initCycle();
        }
        binding.title.setText(mEntity.getList().getDetail().getTitle());
        // An empty logo falls back to the launcher icon instead of loading an image.
        if(mEntity.getList().getDetail().getLogo().equals("")){
            binding.companyLogo.setBackgroundResource(R.mipmap.ic_launcher);
        }else{
            LoadImage(binding.companyLogo,mEntity.getList().getDetail().getLogo());
        }
        binding.companyName.setText(mEntity.getList().getDetail().getCompany_name());
        binding.address.setText(mEntity.getList().getDetail().getBusiness());
        initProduct();
        // From here on, collect requests use the product id from the response instead of the
        // intent extra.
        mProductId = mEntity.getList().getDetail().getProduct_id();
        // "40005" selects ic_shoucang and any other code selects ic_shoucangs, matching what
        // messages 2 and 3 set.
        if(mEntity.getList().getDetail().getCollect_code().equals("40005")){
            binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucang);
        }else {
            binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucangs);
        }
        // Runs last because the dialog setup reads price, stock and carousel from the same fully
        // parsed entity.
        setShopData();
    }

    /**
     * 初始化推荐商品数据和事件
     */
    private void initProduct() {
        mProductDeatilAdapter = new ProductDeatilAdapter(context, mEntity.getList().getRecommend());
        binding.rvProduct.setAdapter(mProductDeatilAdapter);
        // Two columns; the adapter's item positions index the same recommend list that
        // initClickProduct reads.
        binding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context, 2));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        initClickProduct();
    }

    private void initClickProduct() {
        mProductDeatilAdapter.setOnItemClickLitener(new ProductDeatilAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                // Opens a new instance of this activity with only "id", so guideurl in the new
                // page is null.
                bundle.putString("id",mEntity.getList().getRecommend().get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class,bundle);
            }
        });
    }

    /**
     * 轮播图
     */
    private void initCycle() {
        // Wraps each carousel URL in its own map under "image", the form setImageResources
        // receives.
        ArrayList<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("image", mEntity.getList().getCarousel().get(i));
            list.add(map);
        }
        binding.imagecycleview.setImageResources(list, mAdCycleViewListener);
    }

    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            if (mEntity.getList().getCarousel().size() != 0) {
                LoadImage(imageView,imageURL);
            }
        }

        @Override
        public void onImageClick(Map<String, String> info, int postion, View imageView) {
            // The cast requires the parsed carousel list to be an ArrayList; the clicked position
            // and company id go to the presenter's image viewer.
            productDetailPresenter.lookPicture((ArrayList<String>) mEntity.getList().getCarousel(),postion,mEntity.getList().getDetail().getCompany_id());
        }
    };

    /**
     * 选择规格数据初始化
     */
    private void setShopData() {
        // Shows the product's default price and stock until a spec is chosen and setTagInfos
        // replaces them.
        dialogBinding.tvSize.setText("￥：" + mEntity.getList().getDetail().getPrice());
        dialogBinding.tvNum.setText("库存：" + mEntity.getList().getDetail().getNum()); //设置库存

        // Shows the first carousel entry, when the response carries one.
        if (mEntity.getList().getCarousel().size() != 0) {
            LoadImage(dialogBinding.image,mEntity.getList().getCarousel().get(0).toString());
        }
        // The spec text and its divider stay hidden here; dataProcessing then gets the entity and
        // dialog binding to finish the spec setup.
        dialogBinding.tvType.setVisibility(View.GONE);
        dialogBinding.guigeline.setVisibility(View.GONE);
        productDetailPresenter.dataProcessing(mEntity,dialogBinding);
    }

    /**
     * 数据解析并初始化单规格
     * @param i
     */
    public void setTagInfo(int i)
    {
        // Both lists are rebuilt with the specs of the i-th spec1 tag, so setTagInfos(j) and
        // TagListIndex j point at the j-th of them.
        TagList.clear();
        specListName.clear();
        for (int j = 0; j < mEntity.getList().getSpec().size(); j++) {
            if (!mEntity.getList().getSpec().get(j).getSpec1().equals(mEntity.getList().getSpec1().get(i))) {
                continue;
            }
            // For example, with spec1 values red and blue and i = 1, only specs whose spec1 is
            // blue get here. Each match loads its image, and setTagInfos(0) below then shows the
            // first match's image.
            Map<String,String> map = productDetailPresenter.setTagOneData(mEntity,j);
            specListName.add(map.get("spec2"));
            TagList.add(map);
            LoadImage(dialogBinding.image,map.get("img"));
        }
        dialogBinding.tagTop.setTags(specListName);
        // Assumes at least one spec matched; with none, there is no tag view at index 0 to check.
        dialogBinding.tagTop.getTagViewAt(0).setChecked(true);
        dialogBinding.tagTop.setVisibility(View.VISIBLE);
        setTagInfos(0);
    }

    /**
     * 初始化单规格
     * @param i
     */
    public void setTagInfos(int i) {
        dialogBinding.tvSize.setText("￥" + TagList.get(i).get("price"));//设置价格
        dialogBinding.tvNum.setText("库存：" + TagList.get(i).get("stock")); //设置库存
        // The two dialog labels provide the spec titles, so tvType reads like "A:red B:L" for
        // titles A and B.
        String spec_title = dialogBinding.yanse.getText().toString();
        String spec_title2 = dialogBinding.sducr.getText().toString();
        TagListIndex = i;
        // specId becomes the specid sent to ActivityConfirmOrder, and TagListIndex picks the spec_id
        // for the cart request.
        specId = TagList.get(i).get("id");
        productId = TagList.get(i).get("product_id");
        LoadImage(dialogBinding.image,TagList.get(i).get("img").toString());
        dialogBinding.image.setScaleType(ImageView.ScaleType.FIT_XY);
        dialogBinding.tvType.setText(spec_title + ":" + TagList.get(i).get("spec1") + " " + spec_title2 + ":" + TagList.get(i).get("spec2"));
        // A spec without a second value hides the tag row and drops the second part of the text,
        // giving "A:red ".
        if(TagList.get(i).get("spec2").equals("")) {
            dialogBinding.tagTop.setVisibility(View.GONE);
            dialogBinding.tvType.setText(spec_title + ":" + TagList.get(i).get("spec1") + " ");
        }
    }

    /**
     * 加入购物车异步请求
     */
    public void addForHttp() {
        String nums = dialogBinding.etNum.getText().toString();
        // Login is checked again here, so calling this while logged out sends nothing.
        if(UserUntil.isLogin(context)){
            String spec_id="";
            // A product without specs sends an empty spec_id; otherwise the id at TagListIndex is
            // sent, the last index setTagInfos chose.
            if(TagList.size() >0){
                spec_id=TagList.get(TagListIndex).get("id");
            }
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("type", "1");
            map.put("uuid", UserUntil.getToken(context));
            map.put("id", mEntity.getList().getDetail().getProduct_id());
            map.put("nums", nums);
            map.put("spec_id", spec_id);
            // Type "1", the user token as uuid, the product id from the detail and the count text
            // make up the cart request; its result comes back through the view callbacks.
            productDetailPresenter.addProdcutShop(map);
        }
    }

    /**
     * 规格弹出框
     */
    private void showBuyDialog() {
        // Window attributes are applied again on every opening, just before show: no offset on x,
        // y set to the display height, full width and content height.
        contexts = this;
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        // Tapping outside dismisses the dialog like the close button does, and leaves OKSTATE and
        // the quantity as they were.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void initWebViewClient() {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link followed through this client clears the WebView cache and history
                // before the default handling.
                binding.webView.clearCache(true);
                binding.webView.clearHistory();
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * WebView设置以及加载
     */
    private void initWeb() {
        settings = binding.webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        //设置多窗口
        settings.setSupportMultipleWindows(true);
        //打开javascript
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //启用数据库
        settings.setDatabaseEnabled(true);

        //启用定位
        settings.setGeolocationEnabled(true);

        //支持缩放
        settings.setBuiltInZoomControls(true);
        //设置存储
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setSupportZoom(true);//支持缩放
        // 支持内容重新排版
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDisplayZoomControls(false);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // A WebView keeps one WebViewClient, so this one replaces the client set in
        // initWebViewClient just before.
        binding.webView.setWebViewClient(new WebViewClientDemo());
        binding.webView.setWebChromeClient(new WebViewChromeClientDemo());// 设置chromeClient
        // The page body comes from the detail's weburl; all settings above apply before this load
        // starts.
        binding.webView.loadUrl(mEntity.getList().getDetail().getWeburl());
        // The mode is switched after loadUrl is issued, so later loads, such as followed links,
        // prefer cached copies.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }


    /**
     * Each override here either does nothing or defers to the default WebChromeClient behaviour.
     */
    private class WebViewChromeClientDemo extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        /**
         * 获得网页的加载的title
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 android.webkit.JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {

            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }
    }

    private class WebViewClientDemo extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView,
                                                String url) {
            // 点击网页中的图片时查看大图
            if(url.contains("http://img.m.example/?flag=clickimg&index=")){
                int index = Integer.parseInt(url.split("index=")[1]);
                productDetailPresenter.lookPicture((ArrayList<String>) mEntity.getList().getDetail().getContent_img(),index,"");
            }
            else {
                // Other URLs load in this same WebView, and returning true stops the WebView from
                // also handling them itself.
                webView.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // 在WebView加载失败时会调用此方法
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url,
                                  Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
        }

    }

    /**
     * 这个方法将UMShareAPI回调到对应的Activity或者fragment中
     * 也就是当前的Activity
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI, which the share flow started by initShare relies on to
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /** 触发返回 **/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back leaves through the presenter's goback with guideurl only when the WebView has no
        // history; otherwise onBackPressed steps back in it. Other keys do not leave.
        if (keyCode == KeyEvent.KEYCODE_BACK && !binding.webView.canGoBack()) {
            productDetailPresenter.goback(guideurl);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // When onKeyDown found no history it has already called finish before this runs.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the WebView's cache and history before the base class tears the activity down.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        super.onDestroy();
    }
}
