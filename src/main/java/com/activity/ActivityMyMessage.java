/*
 * Lists the user's site messages and lets the user delete the checked ones. A GET request tagged 1
 * loads the list into a new SiteMessageAdapter. The edit toggle shows the delete button and tells
 * the adapter to show its check boxes. Delete posts the ids collected in the adapter's static
 * mDataId, joined by commas, as request 2. A successful delete triggers a reload, which clears the
 * ids and rebuilds the adapter with the current edit mode.
 */
package com.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.SiteMessageAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.SiteMessageEntity;
import com.squareup.okhttp.FormEncodingBuilder;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fzdzjy.R;

/**
 * 我的消息：编辑时显示勾选框，删除勾选的消息
 */
public class ActivityMyMessage extends BaseActivity implements IHttpRequest {
    private ListView lvMessage;
    private TextView tvEdit, tvDelete;
    private SiteMessageAdapter adapter;
    /**
     * Kept across reloads and applied to each new adapter, so edit mode survives a delete.
     */
    private boolean edit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_my_message);
        lvMessage = (ListView) findViewById(R.id.lv_message);
        tvEdit = (TextView) findViewById(R.id.tv_edit);
        tvDelete = (TextView) findViewById(R.id.tv_delete);
        // mDataId is static: drop ids left over from an earlier visit
        SiteMessageAdapter.mDataId.clear();
        initClick();
        initData();
    }

    private void initData() {
        // The token goes in the query string, and request type 1 routes the reply to the list
        // branch of responseSucceed.
        httpGetRequset(this, "apps/member/message?token=" + UserUntil.getToken(context), SiteMessageEntity.class, null, 1);
    }

    private void initClick() {
        findViewById(R.id.screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 编辑-完成切换
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit = !edit;
                tvEdit.setText(edit ? "完成" : "编辑");
                tvDelete.setVisibility(edit ? View.VISIBLE : View.GONE);
                // Before the first list arrives there is no adapter; the flag is still stored and
                // applied when the adapter is created.
                if (adapter != null) {
                    adapter.Opearable(edit);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        //删除
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked, no request is sent.
                if (SiteMessageAdapter.mDataId.size() == 0) {
                    Toast("请选择要删除的消息");
                    return;
                }
                FormEncodingBuilder builder = new FormEncodingBuilder();
                builder.add("token", UserUntil.getToken(context));
                // Checked ids 3 and 7 are sent as "3,7".
                builder.add("id", TextUtils.join(",", SiteMessageAdapter.mDataId));
                // Type 2 marks this as the delete reply; no refresh layouts are involved.
                httpPostRequset(ActivityMyMessage.this, "apps/member/messageDel", builder, null, null, 2);
            }
        });
    }

    @Override
    public void responseSucceed(int type, String body, Object parsed) {
        try {
            JSONObject object = new JSONObject(body);
            if (!object.getString("code").equals("40000")) {
                Toast(object.getString("hint"));
            } else if (type == 1) {
                // a new adapter starts with nothing checked, so the chosen ids start empty too
                SiteMessageAdapter.mDataId.clear();
                // parsed can be cast here because the type 1 request passed
                // SiteMessageEntity.class as the parse target.
                adapter = new SiteMessageAdapter(context, ((SiteMessageEntity) parsed).getList().getSite_message(), R.layout.screen_site_message_item);
                adapter.Opearable(edit);
                lvMessage.setAdapter(adapter);
            } else if (type == 2) {
                // Reloads rather than editing the list locally, so the screen shows the server's
                // state after the delete.
                initData();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
