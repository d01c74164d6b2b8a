package com;

import android.app.Activity;
import android.app.Application;

import com.base.http.OkHttpManage;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null before the application is created.
     */
    private static MyApplication instance;
    public static OkHttpManage okHttpManage;
    /**
     * The open activities, in the order they were created (BaseActivity adds and removes them).
     */
    private List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        okHttpManage = new OkHttpManage();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes the open activities of the given class.
     */
    public void finishActivity(Class<?> cls) {
        // Iterates a copy, so removeActivity, reached from BaseActivity.onDestroy, cannot change
        // the list during the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class match, so subclasses of cls stay open.
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity except main.
     */
    public void fiinishOutsideMain(Activity main) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Compared by identity; a null main finishes every open activity.
            if (activity != main) {
                activity.finish();
            }
        }
    }
}
