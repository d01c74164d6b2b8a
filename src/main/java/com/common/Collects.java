package com.common;

import android.content.Context;

import com.MyApplication;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.squareup.okhttp.FormEncodingBuilder;
import com.view.interfaces.ICollects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds or removes a collection (收藏) of the signed-in member and reports the result to its
 * ICollects.
 */
public class Collects implements IHttpRequest {
    private ICollects iCollects;
    /**
     * Set by collect. Replies use the context of the latest call.
     */
    private Context context;

    public Collects(ICollects iCollects) {
        this.iCollects = iCollects;
    }

    /**
     * Posts token, title (when not null), type and id to relUrl; on success calls back
     * ICollects.Collect(which), otherwise shows the server's hint.
     */
    public void collect(Context context, String relUrl, String title, String type, String id, int which) {
        this.context = context;
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // This is "" when nobody is signed in, because LSharePreference returns "" for a missing
        // key.
        builder.add("token", UserUntil.getToken(context));
        if (title != null) {
            builder.add("title", title);
        }
        builder.add("type", type);
        builder.add("id", id);
        // No refresh views are given, so a network failure only stops the loading indicator and
        // shows the message.
        MyApplication.okHttpManage.httpPostRequset(this, relUrl, builder, null, null, new Runnable() {
            @Override
            public void run() {
                stopLoad();
            }
        }, which);
    }

    @Override
    public void responseSucceed(int which, String body, Object parsed) {
        try {
            JSONObject object = new JSONObject(body);
            // Only code "40000" counts as success. On success the indicator is not stopped here
            // and is left to Collect.
            if (object.optString("code").equals("40000")) {
                iCollects.Collect(which);
            } else {
                stopLoad();
                MyApplication.okHttpManage.Toast(context, object.optString("hint"));
            }
        } catch (JSONException e) {
            stopLoad();
            MyApplication.okHttpManage.Toast(context, "数据异常");
        }
    }

    /** Ends the loading indicator of the screen that asked, when it has one. */
    private void stopLoad() {
        // Only a BaseActivity listener has an indicator to stop. For other listeners nothing
        // happens.
        if (iCollects instanceof BaseActivity) {
            ((BaseActivity) iCollects).stopLoad();
        }
    }
}
