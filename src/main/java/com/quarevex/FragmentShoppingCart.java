/*
 * Shows the cart for the stored token as an expandable list, with one group per company and that
 * company's products as its children. It loads the cart page by page and lets the user check rows,
 * change quantities, delete checked rows and send checked rows on to order confirmation. Every
 * server reply comes back through responseSucceed, whose type argument tells apart the page load
 * (0), the quantity update (1) and the delete (2). The groups list and the children map keyed by
 * company id are the shared model: setData fills them, the adapter shows them, and the check
 * callbacks, calculate, checkAll, doDelete and getSubid read or change their check flags. onResume
 * and onHiddenChanged start each visit with onRefreshData, which resets the model and the totals
 * before page one is requested.
 */
package com.quarevex;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.activity.ActivityConfirmOrder;
import com.activity.ActivityMainHome;
import com.adapter.ShopCarExpandAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.ShoppingCarChildEntity;
import com.entity.ShoppingCarParentEntity;
import com.entity.ShoppingCartEntity;
import com.squareup.okhttp.FormEncodingBuilder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fzdzjy.R;
import org.obvaren.fzdzjy.databinding.FragmentShoppingCartBinding;

/**
 * Registered with each new adapter as both its check callback and its quantity callback, so row
 * taps in the list end up in checkGroup, checkChild and numChange.
 */
public class FragmentShoppingCart extends BaseFragment implements IHttpRequest, ShopCarExpandAdapter.CheckInterface, ShopCarExpandAdapter.ModifyCountInterface {

    /**
     * Set in onCreateView; every view access below goes through it.
     */
    private FragmentShoppingCartBinding binding = null;

    /**
     * Null until the first page-one or delete reply builds one; onRefreshData detaches it from the
     * list but leaves this field pointing at the old adapter.
     */
    private ShopCarExpandAdapter adapter;// 适配器
    /**
     * One-based page number: onLoadMoreRequested increments it and onRefreshData resets it to 1.
     */
    private int page = 1;
    private boolean loadingMore = false;
    /**
     * Display order of the company groups; calculate, checkChild and doDelete look up each group's
     * rows by its company id with no null check, so every group needs an entry in children.
     */
    private List<ShoppingCarParentEntity> groups = new ArrayList<ShoppingCarParentEntity>();// 组元素数据列表
    private Map<String, List<ShoppingCarChildEntity>> children = new HashMap<String, List<ShoppingCarChildEntity>>();// 子元素数据列表
    private ShoppingCartEntity entity = new ShoppingCartEntity();
    private double totalPrice = 0; // 购买的商品总价
    /**
     * Counts checked product rows, not the sum of their quantities: two checked rows with
     * quantities 3 and 5 give 2.
     */
    private int totalCount = 0; // 购买的商品总数量
    /**
     * et, groupindex, childindex and num hold the latest quantity request from numChange until its
     * type 1 reply applies it.
     */
    private EditText et;
    private int groupindex = 0;
    private int childindex = 0;
    private int num = 0;
    /**
     * Comma-joined subids of checked rows, rebuilt by doDelete and getSubid.
     */
    private String subid = "";//选中商品商品id


    /**
     * Scratch map from company id to group check flag, refilled on every checkAll.
     */
    private HashMap<String, Boolean> map = new HashMap<>();

    /**
     * The cart entry being copied; getChildList reads its products from here, so setData must set
     * it first.
     */
    private ShoppingCartEntity.ListBean.CartListBean listBean = new ShoppingCartEntity.ListBean.CartListBean();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_cart, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already set binding by the time this callback runs, so both setup
        // methods can reach the views.
        initView();
        initClick();
    }

    private void initView() {
        // Pull-up loading stays off until onRefreshData turns it on, so page 2 can't be asked for
        // before page 1.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down refresh leaves the edit state and shows the normal bottom bar before
                // reloading.
                if (binding.editAll.getText().equals("完成")){
                    binding.editAll.setText("编辑");
                    binding.relNomal.setVisibility(View.VISIBLE);
                    binding.relEdit.setVisibility(View.GONE);
                }
                onRefreshData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                onLoadMoreRequested();
            }
        });
    }

    private void initClick() {
        binding.btnEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands navigation to the main activity through its static instance, switching to
                // its fragment at index 1.
                ActivityMainHome.mMainHomeActivity.switchFragment(1);
            }
        });

        // 编辑-完成切换
        binding.editAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both the label and the normal bar must show the normal state to enter edit mode;
                // any other combination falls back to the normal state. adapter must already
                // exist, which needs a page-one reply.
                if (binding.editAll.getText().equals("编辑")&&binding.relNomal.getVisibility()==View.VISIBLE) {
                    binding.editAll.setText("完成");
                    binding.relNomal.setVisibility(View.GONE);
                    binding.relEdit.setVisibility(View.VISIBLE);
                    // 编辑状态
                    adapter.edit = true;
                    adapter.notifyDataSetChanged();
                } else {
                    binding.editAll.setText("编辑");
                    binding.relNomal.setVisibility(View.VISIBLE);
                    binding.relEdit.setVisibility(View.GONE);
                    // 一般状态
                    adapter.edit = false;
                    adapter.notifyDataSetChanged();
                }

            }
        });

        binding.checkboxAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // By the time this runs the click has already toggled the checkbox, so doCheckAll
                // spreads the new state.
                doCheckAll();
            }

        });

        // 绑定底部结算-删除
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // totalCount comes from the last calculate() and onRefreshData sets it to 0, so
                // delete and checkout need at least one checked item after the reload.
                if (totalCount == 0) {
                    Toast("请选择要删除的商品");
                } else {

                    // The negative button, labelled 确定, runs doDelete; the positive button,
                    // labelled 取消, only closes the dialog.
                    CustomDialog customDialog = new CustomDialog.Builder(context)
                            .setMessage("是否刪除该商品？")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    doDelete();
                                }
                            }).setPositiveButton("取消",

                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    customDialog.show();


                }

            }

        });

        // 绑定底部结算&结算
        binding.btnTotalNumber.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (totalCount == 0) {
                    Toast("请选择要结算的商品");
                } else {
                    Bundle bundle = new Bundle();
                    // The confirm screen gets the checked rows' subids joined by commas, plus
                    // operate "1".
                    bundle.putString("subid", getSubid());
                    bundle.putString("operate", "1");
                    StartActivity(ActivityConfirmOrder.class,bundle);
                }
            }
        });

    }

    /**
     * 上拉加载更多
     */
    public void onLoadMoreRequested() {
        // loadingMore true makes the next reply append to the shown list instead of replacing it.
        loadingMore = true;
        page++;
        initData(page);
    }

    public void onRefreshData() {
        // New collections are created instead of clearing the old ones, so the current adapter
        // keeps its old references until responseSucceed builds a new adapter on the first page.
        // Its rows are taken off the list meanwhile, so no tap reaches the emptied groups.
        binding.expandlist.setAdapter((ShopCarExpandAdapter) null);
        if (groups.size() > 0) {
            groups = new ArrayList<ShoppingCarParentEntity>();
        }
        if (children.size() > 0) {
            children = new HashMap<String, List<ShoppingCarChildEntity>>();
        }
        if (binding.relEdit.getVisibility()==View.VISIBLE){
            binding.editAll.setText("编辑");
            binding.relNomal.setVisibility(View.VISIBLE);
            binding.relEdit.setVisibility(View.GONE);
        }

        totalCount = 0;
        binding.tvTotalPrice.setText("合计 0");
        binding.btnTotalNumber.setText("结算  (0)");
        if (binding.checkboxAll.isChecked()) {
            binding.checkboxAll.setChecked(false);
        }
        // The last load-more may have turned pulling up off at the end of the list, so a refresh
        // turns it back on.
        binding.refresh.setLoadMore(true);
        page = 1;
        // loadingMore false marks the next response as page one, which rebuilds the groups and the
        // adapter instead of appending.
        loadingMore = false;
        initData(page);
    }

    private void initData(int page) {
        // For page 2 this asks for apps/cart/index?token=…&page=2; the reply comes back as type 0.
        String url = "apps/cart/index?token=" + UserUntil.getToken(context) + "&page=" + page;
        httpGetRequset(this, url, ShoppingCartEntity.class, null, 0);
    }

    @Override
    public void responseSucceed(int type, String body, Object parsed) {
        if (type == 0) {
            // The entity is rebuilt from the raw body, and the refresh and load-more spinners are
            // both stopped because the reply may answer either.
            entity = JSON.parseObject(body, ShoppingCartEntity.class);
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
            // loadingMore, which is set by onLoadMoreRequested and cleared by onRefreshData, decides
            // whether this response replaces the list or appends to it.
            if (!loadingMore) {
                // A first page with a cart list shows the list and the edit button; without one
                // the empty view in relCenter is shown instead.
                if (entity != null && entity.getList().getCart_list() != null) {
                    binding.lin.setVisibility(View.VISIBLE);
                    binding.relCenter.setVisibility(View.GONE);
                    binding.editAll.setVisibility(View.VISIBLE);
                    setData();
                    // The adapter gets the same groups and children instances, so later changes to
                    // them appear after notifyDataSetChanged.
                    adapter = new ShopCarExpandAdapter(groups, children, context);
                    adapter.setCheckInterface(this);
                    adapter.setModifyCountInterface(this);
                    binding.expandlist.setAdapter(adapter);
                    // 展开所有group
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        binding.expandlist.expandGroup(i);
                    }
                } else {
                    binding.lin.setVisibility(View.GONE);
                    binding.relCenter.setVisibility(View.VISIBLE);
                    binding.editAll.setVisibility(View.GONE);
                }
            } else {
                // A later page with no cart list means the end was reached, so pulling up is
                // turned off.
                if (entity.getList().getCart_list() == null) {
                    binding.refresh.setLoadMore(false);
                } else {
                    setData();
                    // setData only runs with loadingMore true on this path, so a page may add products to
                    // a company group that is already shown. When that group was checked before,
                    // its newly appended children are checked here so the group checkbox keeps
                    // matching its children, and the totals and select-all count them.
                    for (int i = 0; i < groups.size(); i++) {
                        if (groups.get(i).getCheck()) {
                            for (int j = 0; j < children.get(groups.get(i).getCompany_id()).size(); j++) {
                                if (!children.get(groups.get(i).getCompany_id()).get(j).getCheck()) {
                                    children.get(groups.get(i).getCompany_id()).get(j).setCheck(true);
                                }
                            }
                        }
                    }
                    calculate();
                    checkAll();
                    refreshAdapter();
                }
            }
            stopLoad();
        } else if (type == 1) {
            // The positions saved by numChange pick the row whose quantity was sent.
            ShoppingCarParentEntity group = groups.get(groupindex);
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            final ShoppingCarChildEntity child = childs.get(childindex);
            try {
                JSONObject jsonObject = new JSONObject(body);
                // Code "40000" is the only response taken as success. Only then are the new
                // quantity written into the model, shown in the edit box and counted in the
                // totals. On any other code only the hint is shown, and the model keeps its old
                // quantity.
                if (jsonObject.getString("code").equals("40000")) {
                    // Example: a row changed from 2 to 3 sent nums=3; on code 40000 the child's
                    // nums becomes "3", the box shows 3 and calculate reprices it.
                    child.setNums("" + num);
                    et.setText("" + num);
                    calculate();
                    Toast(jsonObject.getString("hint"));
                } else {
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 2) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                if (jsonObject.getString("code").equals("40000")) {
                    Toast(jsonObject.getString("hint"));
                    // Checked rows were just removed, so select-all is cleared.
                    if (binding.checkboxAll.isChecked()) {
                        binding.checkboxAll.setChecked(false);
                    }
                    // doDelete has already pruned groups before sending, so an empty list here
                    // means every group was deleted and the empty view is shown.
                    if (groups.size() == 0) {
                        binding.lin.setVisibility(View.GONE);
                        binding.relCenter.setVisibility(View.VISIBLE);
                        binding.editAll.setVisibility(View.GONE);
                    } else {
                        adapter = new ShopCarExpandAdapter(groups, children, context);
                        // The rebuilt adapter starts in the edit state and gets both callbacks
                        // again, because the old adapter is replaced.
                        adapter.edit = true;
                        binding.expandlist.setAdapter(adapter);
                        adapter.setCheckInterface(this);
                        adapter.setModifyCountInterface(this);
                        refreshAdapter();
                    }
                    // The checked rows are gone, so the count comes to 0 and the labels read 合计
                    // 0.00 and 结算  (0).
                    calculate();
                } else {
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        Log(isChecked);
        ShoppingCarParentEntity group = groups.get(groupPosition);
        // Each checkChild call below recomputes this flag; after the last child it equals
        // isChecked again. A group with no children never reaches checkChild, so checkAll isn't
        // rerun for it.
        group.setCheck(isChecked);
        List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
        for (int i = 0; i < childs.size(); i++) {
            // Each call notifies the adapter and recalculates, so a group of n rows costs n+1 full
            // passes over the cart.
            checkChild(groupPosition, i, isChecked);
        }
        adapter.notifyDataSetChanged();
        calculate();
    }

    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        // Example: with three rows, two checked, checking the third makes all three true and the
        // group checked; unchecking any one afterwards leaves them mixed and the group unchecked.
        boolean allChildSameState = true; // 判断改组下面的所有子元素是否是同一种状态
        ShoppingCarParentEntity group = groups.get(groupPosition);
        List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
        // 先修改子元素的选中状态
        childs.get(childPosition).setCheck(isChecked);
        for (int i = 0; i < childs.size(); i++) {
            if (childs.get(i).getCheck() != isChecked) {
                allChildSameState = false;
                break;
            }
        }
        if (allChildSameState) {
            group.setCheck(isChecked);// 如果所有子元素状态相同，那么对应的组元素被设为这种统一状态
        } else {
            group.setCheck(false);// 否则，组元素一律设置为未选中状态
        }
        adapter.notifyDataSetChanged();
        calculate();
        // Brings the select-all checkbox in line with the new group flags.
        checkAll();
    }

    @Override
    public void numChange(int groupPosition, int childPosition, View showCountView, int nums) {
        // No request is sent when the cart is empty.
        if (groups.size() > 0) {
            ShoppingCarParentEntity group = groups.get(groupPosition);
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            final ShoppingCarChildEntity child = childs.get(childPosition);
            String url = "apps/cart/updateNum";
            FormEncodingBuilder builder = new FormEncodingBuilder();
            builder.add("token", UserUntil.getToken(context));
            builder.add("id", child.getSubid());
            // Saved for the type 1 reply; a second change before that reply overwrites them, so
            // the reply applies the latest values.
            groupindex = groupPosition;
            childindex = childPosition;
            num = nums;
            builder.add("nums", "" + nums);

            et = (EditText) showCountView;
            Log(child.getSubid() + "-----" + nums);
            // The model isn't touched yet; the child's nums and the totals change only when the
            // reply reports success.
            httpPostRequset(this, url, builder, null, null, 1);
        }
    }

    /**
     * 全选
     */
    private void doCheckAll() {

        //groups批量选中
        for (int i = 0; i < groups.size(); i++) {
            // Setting the group flags first is repeated by checkGroup, which also sets every
            // child; the checkAll it triggers then finds every group matching and leaves the
            // checkbox as the user set it.
            groups.get(i).setCheck(binding.checkboxAll.isChecked());
        }

        // group选中 同时子元素都被选中
        for (int i = 0; i < groups.size(); i++) {
            checkGroup(i, binding.checkboxAll.isChecked());
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 统计操作<br>
     * 1.先清空全局计数器<br>
     * 2.遍历所有子元素，只要是被选中状态的，就进行相关的计算操作<br>
     * 3.给tvTotalPrice和btnTotalNumber控件赋值<br>
     */
    private void calculate() {
        // Both counters restart from zero, so every call recounts the whole cart.
        totalCount = 0;
        totalPrice = 0;
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            for (int j = 0; j < childs.size(); j++) {
                ShoppingCarChildEntity product = childs.get(j);
                if (product.getCheck()) {
                    totalCount++;
                    // Prices and quantities are strings parsed here: unit price "12.5" with nums
                    // "2" adds 25.0, and a second row "3.333" × "1" brings the total to 28.333.
                    totalPrice += Double.parseDouble(product.getUnitprice()) * Double.parseDouble(product.getNums());
                }
            }
        }
        // The 28.333 from the example above shows as "合计 28.33", while totalCount 2 shows as "结算
        // (2)".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数，不足的补0
        String decimalBalanceString = decimalFormat.format(totalPrice);//format 返回的是字符串
        binding.tvTotalPrice.setText("合计 " + decimalBalanceString);
        binding.btnTotalNumber.setText("结算  (" + totalCount + ")");
    }

    /**
     * 删除操作<br>
     * 1.遍历组元素，已勾选的删除之<br>
     * 2.遍历每组的子元素，已勾选的删除之<br>
     * 注意这里的坑：在for循环中不能进行同步的删除元素操作，所以要将要删除的元素放置于toBeDeleteGroups和toBeDeleteProducts两个列表中，<br>
     * 待遍历结束之后，再进行removeAll(object)批量删除
     */
    protected void doDelete() {
        // Cleared so the joined id list holds only this delete's rows.
        subid = "";
        List<ShoppingCarParentEntity> toBeDeleteGroups = new ArrayList<ShoppingCarParentEntity>(); // 待删除的组元素列表
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            // checkGroup and checkChild leave a group checked only when all its rows are checked,
            // so a group removed here also loses all its rows in the same pass.
            if (group.getCheck()) {
                toBeDeleteGroups.add(group);
            }
            List<ShoppingCarChildEntity> toBeDeleteProducts = new ArrayList<ShoppingCarChildEntity>(); // 待删除的子元素列表
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            for (int j = 0; j < childs.size(); j++) {
                if (childs.get(j).getCheck()) {
                    toBeDeleteProducts.add(childs.get(j));
                    // Example: checked rows with subids 11 and 15 give "11,15".
                    if (subid.equals("")) {
                        subid = childs.get(j).getSubid();
                    } else {
                        subid = subid + ("," + childs.get(j).getSubid());
                    }
                }
            }
            // removeAll works on the list object stored in children, so the map sees the pruned
            // rows without a put.
            childs.removeAll(toBeDeleteProducts);

        }

        groups.removeAll(toBeDeleteGroups);

        Log(groups.size() + "公司数量");
        Log(children.size() + "产品数量");

        String url = "apps/cart/del";
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", subid);
        // The comma-joined ids go to apps/cart/del; the reply comes back as type 2, which rebuilds
        // the view from the pruned lists.
        httpPostRequset(this, url, builder, null, null, 2);
    }

    private HashMap<String, Boolean> getMap() {
        // Cleared first so groups removed since the last call don't linger; groups sharing a
        // company id collapse into one key.
        map.clear();
        for (int i = 0; i < groups.size(); i++) {
            map.put(groups.get(i).getCompany_id(), groups.get(i).getCheck());
        }
        return map;
    }

    /**
     * 用map来判断 全选的状态
     */
    private void checkAll() {


        // Any unchecked group clears select-all. An empty cart gives an empty map with no false
        // value, so select-all ends up checked.
        if (getMap().containsValue(false)) {
            if (binding.checkboxAll.isChecked()) {
                binding.checkboxAll.setChecked(false);
            }
        } else {
            if (!binding.checkboxAll.isChecked()) {
                binding.checkboxAll.setChecked(true);
            }
        }
    }

    /**
     * 数据处理
     */
    private void setData() {
        // A load-more page is merged by company id into the existing groups, while a first page,
        // whose lists onRefreshData has just emptied, is added as is.
        if (loadingMore) {
            for (int i = 0; i < entity.getList().getCart_list().size(); i++) {
                ShoppingCarParentEntity parentEntity = new ShoppingCarParentEntity();
                Boolean groupExists = false;
                // listBean must be entry i before getChildList(i), which counts products from
                // entry i but reads their fields from listBean.
                listBean = entity.getList().getCart_list().get(i);
                parentEntity.setCheck(false);
                parentEntity.setCompany_id(listBean.getCompany_id());
                parentEntity.setCompany_logo(listBean.getCompany_logo());
                parentEntity.setCompany_name(listBean.getCompany_name());

                for (int j = 0; j < groups.size(); j++) {
                    // On a match the page's products are appended to the existing group's list and
                    // the new group object is dropped.
                    if (groups.get(j).getCompany_id().equals(parentEntity.getCompany_id())) {
                        groupExists = true;
                    }
                }
                if (groupExists) {
                    children.get(listBean.getCompany_id()).addAll(getChildList(i));
                } else {
                    // A company not seen before is added at the end with its own product list.
                    groups.add(parentEntity);
                    children.put(listBean.getCompany_id(), getChildList(i));
                }
            }
        } else {
            for (int i = 0; i < entity.getList().getCart_list().size(); i++) {
                listBean = entity.getList().getCart_list().get(i);
                ShoppingCarParentEntity parentEntity = new ShoppingCarParentEntity();
                parentEntity.setCheck(false);
                parentEntity.setCompany_id(listBean.getCompany_id());
                parentEntity.setCompany_logo(listBean.getCompany_logo());
                parentEntity.setCompany_name(listBean.getCompany_name());
                groups.add(parentEntity);
                children.put(listBean.getCompany_id(), getChildList(i));
            }
        }
    }

    /**
     * GET子元素集合
     */
    private List<ShoppingCarChildEntity> getChildList(int i) {
        List<ShoppingCarChildEntity> products = new ArrayList<ShoppingCarChildEntity>();

        // Each product is copied field by field into a new child, so the model doesn't share
        // objects with the parsed entity.
        for (int j = 0; j < entity.getList().getCart_list().get(i).getProduct_list().size(); j++) {
            ShoppingCarChildEntity product = new ShoppingCarChildEntity();
            // New rows start unchecked; the load-more branch then checks rows that land in an
            // already checked group.
            product.setCheck(false);
            product.setGoodid(listBean.getProduct_list().get(j).getGoodid());
            product.setGoodname(listBean.getProduct_list().get(j).getGoodname());
            product.setGpic(listBean.getProduct_list().get(j).getGpic());
            product.setNums(listBean.getProduct_list().get(j).getNums());
            product.setSpecid(listBean.getProduct_list().get(j).getSpecid());
            product.setStock(listBean.getProduct_list().get(j).getStock());
            product.setSubid(listBean.getProduct_list().get(j).getSubid());
            product.setUnitprice(listBean.getProduct_list().get(j).getUnitprice());
            product.setSpec_info(listBean.getProduct_list().get(j).getSpec_info());
            products.add(product);
        }
        return products;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again it starts loading and reloads from page one.
        if(!hidden){
            startLoad(1);
            onRefreshData();
        }
    }

    private void refreshAdapter() {
        // Every group is expanded again, because new groups may have been added or the adapter
        // replaced.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            binding.expandlist.expandGroup(i);
        }
        adapter.notifyDataSetChanged();
    }

    private String getSubid(){
        // Walks the rows in display order, like doDelete, but removes nothing: checked rows 11 and
        // 15 give "11,15".
        subid = "";
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            for (int j = 0; j < childs.size(); j++) {
                if (childs.get(j).getCheck()) {

                    if (subid.equals("")) {
                        subid = childs.get(j).getSubid();
                    } else {
                        subid = subid + ("," + childs.get(j).getSubid());
                    }
                }
            }
        }
        return subid;
    }

    @Override
    public void onResume() {
        super.onResume();
        // startLoad(1) comes before the reload; stopLoad runs when the page reply arrives.
        startLoad(1);
        // onRefreshData clears the count and its labels, so the buttons refuse to act until
        // items are checked again.
        onRefreshData();
    }
}
