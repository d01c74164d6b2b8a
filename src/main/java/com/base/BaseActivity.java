package com.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.MyApplication;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;

/**
 * Base of the app's screens. Its request, message and start helpers also work on instances made
 * with new and never started (the models extend it): those use the application context.
 */
public class BaseActivity extends Activity {
    /**
     * Stays null on instances made with new whose onCreate never runs. The helpers use ctx()
     * instead.
     */
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Registers this screen for MyApplication's finish helpers. onDestroy removes it again.
        MyApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Hides any loading indicator tied to this screen before it goes away.
        stopLoad();
        MyApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /** This screen once started, else the application. */
    private Context ctx() {
        // getBaseContext is null until the activity is attached. A model made with new therefore
        // gets the application context.
        return getBaseContext() != null ? this : MyApplication.getInstance();
    }

    /**
     * One instance per screen, handed to every request so OkHttpManage can stop the indicator when
     * the request finishes.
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
        // Logs under the subclass's simple name, for example "ActivityWeb".
        android.util.Log.d(getClass().getSimpleName(), text);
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
        MyApplication.okHttpManage.httpGetRequset(cb, relUrl, cls, swipe, stopLoadTask, which);
    }

    public void httpPostRequset(IHttpRequest cb, String relUrl, FormEncodingBuilder form, SwipeRefreshLayout swipe, MaterialRefreshLayout refresh, int which) {
        MyApplication.okHttpManage.httpPostRequset(cb, relUrl, form, swipe, refresh, stopLoadTask, which);
    }

    /**
     * Shows the loading indicator (one for every kind of load).
     */
    public void startLoad(int type) {
        // type is ignored. Unattached instances pass null instead of themselves.
        MyApplication.okHttpManage.startLoad(getBaseContext() == null ? null : this);
    }

    public void stopLoad() {
        MyApplication.okHttpManage.stopLoad(this);
    }

    public void LoadImage(ImageView imageView, String url) {
        MyApplication.okHttpManage.LoadImage(imageView, url);
    }

    /**
     * Shows the title in the toolbar; a tap on back closes the screen.
     */
    public void initToolBar(Toolbar toolbar, String title, ImageView back) {
        toolbar.setTitle(title);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
