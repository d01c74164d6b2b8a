/*
 * Collects one review text for an order and posts it with the order id, company id and product ids
 * taken from the launching intent. On submit the same text and a fixed rating of "3" are repeated
 * once per product id, and every list is sent as a JSON array string in a form body. The company
 * rating and content are fixed values. The reply comes back through responseSucceed, which shows
 * the server hint and, on code 40000, closes the order-details screen and opens the order list.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.MyApplication;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.friendcicle.utils.InputMethodUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fzdzjy.R;
import org.obvaren.fzdzjy.databinding.ActivityCommentBinding;

/**
 * 发布评价
 */
public class ActivityComment extends BaseActivity implements IHttpRequest {
    private ActivityCommentBinding binding = null;
    private String id = "";
    private String companyid = "";
    /**
     * img and company_img are never filled in this class, so they post as empty arrays; product is
     * replaced by the intent list in onCreate.
     */
    private List<String> product = new ArrayList<>(),
            productcontent = new ArrayList<>(),
            img = new ArrayList<>(),
            product_praise = new ArrayList<>(),
            company_img = new ArrayList<>(),
            company_praise = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment);
        initToolBar(binding.toolbar, "发布评价", binding.img);
        id = getIntent().getStringExtra("id");
        companyid = getIntent().getStringExtra("companyid");
        // getStringArrayListExtra returns null when the extra is absent, and submit iterates this
        // list.
        product = getIntent().getStringArrayListExtra("productid");
        initClick();
    }

    private void initClick() {
        binding.relSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-empty text submits, including whitespace only.
                if (binding.et.getText().length() > 0) {
                    submit();
                } else {
                    Toast("请输入意见");
                }
            }
        });

        // Touching the background hides the keyboard; returning false lets the touch continue to
        // the view.
        binding.rel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View view = getWindow().peekDecorView();
                if (null != view) {
                    clearFouse();
                }
                return false;
            }
        });
    }

    private void submit() {
        // Cleared so a second submit does not double the entries.
        productcontent.clear();
        product_praise.clear();
        // One content entry and one rating per product; for example two product ids give content
        // [text,text] and product_praise ["3","3"].
        for (int i = 0; i < product.size(); i++) {
            productcontent.add(binding.et.getText().toString());
            product_praise.add("3");
        }
        String url = "apps/order/comment";
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("id", id);//订单ID
        builder.add("token", UserUntil.getToken(context));//token用户ID
        builder.add("company_id", companyid);//企业ID
        builder.add("product_id", toJSONArray(product).toString());//产品ID[]
        builder.add("content", toJSONArray(productcontent).toString());//产品评论内容[]
        builder.add("img", toJSONArray(img).toString());//产品评论内容图片
        builder.add("company_img", toJSONArray(company_img).toString());//企业评论图片[]
        builder.add("company_content", "很好很好");//企业内容
        builder.add("product_praise", toJSONArray(product_praise).toString());
        builder.add("company_praise", "3");
        Log(toJSONArray(product).toString());
        // Type 0 is the only request type sent here, so responseSucceed does not branch on type.
        httpPostRequset(this, url, builder, null, null, 0);
    }

    public static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");

    @Override
    public void responseSucceed(int type, String body, Object parsed) {
        try {
            JSONObject object = new JSONObject(body);
            Toast(object.getString("hint"));
            if (object.getString("code").equals("40000")) {
                MyApplication.getInstance().finishActivity(ActivityOrderDetails.class);
                StartActivity(ActivityOrder.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //清除焦点
    private void clearFouse() {
        View view = getWindow().peekDecorView();
        if (null != view) {
            InputMethodUtils.hideInputMethod(binding.et);
        }
        // After the keyboard is hidden, focus is placed back on the edit text.
        binding.et.setFocusable(true);
        binding.et.setFocusableInTouchMode(true);
        binding.et.requestFocus();
    }

    /**
     * 集合转json数组
     *
     * @param list 集合
     * @return json数组，出错时为null
     */
    private static JSONArray toJSONArray(List<String> list) {
        JSONArray array = null;
        try {
            array = new JSONArray();
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Fills positions 0 to n-1 in list order; an empty list gives [].
                    array.put(i, list.get(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            array = null;
        }
        return array;
    }
}
