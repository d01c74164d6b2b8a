package com.base.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;

import com.MyApplication;
import com.alibaba.fastjson.JSON;
import com.cjj.MaterialRefreshLayout;
import com.common.Constant;
import com.common.ImageLoad;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's requests to the server (Constant.URL + relative path), image loading and screen
 * starts. BaseActivity, BaseFragment, Collects and the adapters go through the one instance in
 * MyApplication.okHttpManage.
 */
public class OkHttpManage {
    /**
     * One client is shared by every request the app sends.
     */
    private OkHttpClient client = new OkHttpClient();
    /** The loading dialog of each screen, made when first shown. */
    private Map<Activity, ProgressDialog> loadDialogs = new WeakHashMap<>();

    public Call getHttpCall(String relUrl) {
        // relUrl is appended as is. The call is returned unsent, and the caller executes or
        // enqueues it.
        Request request = new Request.Builder().url(Constant.URL + relUrl).build();
        return client.newCall(request);
    }

    /**
     * GET relUrl; the reply goes to cb.responseSucceed(which, body, parsed) on the main thread,
     * parsed being the body parsed into cls (null when cls is null). On failure the refresh view
     * and the loading indicator (stopLoad) are stopped and a message is shown.
     */
    public void httpGetRequset(IHttpRequest cb, String relUrl, Class<?> cls, SwipeRefreshLayout swipe, Runnable stopLoad, int which) {
        Request request = new Request.Builder().url(Constant.URL + relUrl).build();
        send(request, cb, cls, swipe, null, stopLoad, which);
    }

    /**
     * POST the form to relUrl; the reply goes to cb.responseSucceed(which, body, null) on the
     * main thread. On failure the refresh views and the loading indicator (stopLoad) are stopped
     * and a message is shown.
     */
    public void httpPostRequset(IHttpRequest cb, String relUrl, FormEncodingBuilder form, SwipeRefreshLayout swipe, MaterialRefreshLayout refresh, Runnable stopLoad, int which) {
        Request request = new Request.Builder().url(Constant.URL + relUrl).post(form.build()).build();
        send(request, cb, null, swipe, refresh, stopLoad, which);
    }

    private void send(Request request, final IHttpRequest cb, final Class<?> cls, final SwipeRefreshLayout swipe,
                      final MaterialRefreshLayout refresh, final Runnable stopLoad, final int which) {
        // OkHttp runs these callbacks on its worker thread, so every UI step goes through
        // runOnMain.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                failed(swipe, refresh, stopLoad);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // A non-2xx status counts as a failure. The body is closed because nothing else
                // will read it.
                if (!response.isSuccessful()) {
                    response.body().close();
                    failed(swipe, refresh, stopLoad);
                    return;
                }
                // Read on the worker thread, since string() blocks; the body can be read only
                // once.
                final String body = response.body().string();
                final Object parsed;
                // A body that does not parse into cls counts as a failure, so cb never gets a
                // partial result.
                try {
                    parsed = cls == null ? null : JSON.parseObject(body, cls);
                } catch (RuntimeException e) {
                    failed(swipe, refresh, stopLoad);
                    return;
                }
                // cb runs only on the main thread, and only after a 2xx reply that parsed.
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        cb.responseSucceed(which, body, parsed);
                    }
                });
            }
        });
    }

    /**
     * A request failed: stops the given refresh views and the loading indicator (each may be
     * null) and shows a message; any thread.
     */
    public void failed(final SwipeRefreshLayout swipe, final MaterialRefreshLayout refresh, final Runnable stopLoad) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
                if (refresh != null) {
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                }
                if (stopLoad != null) {
                    stopLoad.run();
                }
                // The application context is used, so the message shows even when the screen is
                // gone.
                Toast(MyApplication.getInstance(), "网络连接失败");
            }
        });
    }

    /**
     * Shows the loading dialog of the screen (one for every kind of load); any thread.
     */
    public void startLoad(final Activity activity) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // A finishing screen gets no dialog, because showing one on a closing window may
                // throw BadTokenException.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                ProgressDialog dialog = loadDialogs.get(activity);
                // Each screen has one dialog, made once. Repeated starts show it only once, and a
                // single stopLoad hides it, since calls are not counted.
                if (dialog == null) {
                    dialog = new ProgressDialog(activity);
                    dialog.setMessage("加载中...");
                    loadDialogs.put(activity, dialog);
                }
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
    }

    /**
     * Hides the loading dialog of the screen; any thread.
     */
    public void stopLoad(final Activity activity) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // A null activity never has an entry, because startLoad stores none for it.
                ProgressDialog dialog = loadDialogs.get(activity);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    public void LoadImage(ImageView imageView, String url) {
        // Each call makes a new ImageLoad. A null or empty url leaves the view as it is.
        new ImageLoad(imageView.getContext()).displayImage(imageView, url);
    }

    public void LoadImage(ImageView imageView, String url, int width, int height) {
        new ImageLoad(imageView.getContext()).displayImage(imageView, url, width, height);
    }

    /**
     * Starts cls with the bundle as extras (bundle may be null).
     */
    public void StartActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-Activity context without NEW_TASK throws on Android.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Shows a short message; may be called from any thread.
     */
    public void Toast(final Context context, final String text) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs r at once on the main thread, or posts it there from any other thread.
     */
    public void runOnMain(Runnable r) {
        // On the main thread r has finished before this returns. From other threads it runs later,
        // so callers must not count on it having run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
