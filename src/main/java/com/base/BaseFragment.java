/*
 * Gives fragments the same shortcuts as the activities: toasts, logs, screen starts, HTTP
 * requests, the loading dialog and image loading all go to the shared MyApplication.okHttpManage.
 * The context saved in onAttach is used for toasts and screen starts, with the application in its
 * place before attachment, while the loading dialog always follows getActivity().
 */
package com.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;

import com.MyApplication;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;

/**
 * Base of the app's fragments; the same helpers as BaseActivity.
 */
public class BaseFragment extends Fragment {
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /** The hosting screen once attached, else the application. */
    private Context ctx() {
        return context != null ? context : MyApplication.getInstance();
    }

    /**
     * Handed to every request so that a failed request hides the loading dialog; getActivity() is
     * read only when it runs.
     */
    private final Runnable stopLoadTask = new Runnable() {
        @Override
        public void run() {
            stopLoad();
        }
    };

    public void Toast(String text) {
        MyApplication.okHttpManage.Toast(ctx(), text);
    }

    public void Log(String text) {
        // The tag is the runtime subclass's simple name, so each fragment logs under its own
        // class.
        android.util.Log.d(getClass().getSimpleName(), text);
    }

    public void Log(boolean value) {
        Log(String.valueOf(value));
    }

    public void StartActivity(Class<?> cls) {
        MyApplication.okHttpManage.StartActivity(ctx(), cls, null);
    }

    public void StartActivity(Class<?> cls, Bundle bundle) {
        MyApplication.okHttpManage.StartActivity(ctx(), cls, bundle);
    }

    public Call getHttpCall(String relUrl) {
        return MyApplication.okHttpManage.getHttpCall(relUrl);
    }

    public void httpGetRequset(IHttpRequest cb, String relUrl, Class<?> cls, SwipeRefreshLayout swipe, int which) {
        // Success does not stop loading here: the callback must call stopLoad itself.
        MyApplication.okHttpManage.httpGetRequset(cb, relUrl, cls, swipe, stopLoadTask, which);
    }

    public void httpPostRequset(IHttpRequest cb, String relUrl, FormEncodingBuilder form, SwipeRefreshLayout swipe, MaterialRefreshLayout refresh, int which) {
        MyApplication.okHttpManage.httpPostRequset(cb, relUrl, form, swipe, refresh, stopLoadTask, which);
    }

    /**
     * Shows the loading indicator of the hosting screen (one for every kind of load).
     */
    public void startLoad(int type) {
        // type is not used; with no activity attached, OkHttpManage shows nothing.
        MyApplication.okHttpManage.startLoad(getActivity());
    }

    public void stopLoad() {
        MyApplication.okHttpManage.stopLoad(getActivity());
    }

    public void LoadImage(ImageView imageView, String url) {
        MyApplication.okHttpManage.LoadImage(imageView, url);
    }
}
