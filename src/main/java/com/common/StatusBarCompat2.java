package com.common;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import org.obvaren.fzdzjy.R;

public class StatusBarCompat2 {

    /**
     * Gives the status bar of the activity the app bar colour (Android 5.0 and later).
     */
    public static void setStatusBarColor(Context context) {
        // setStatusBarColor exists only from API 21. The flag is what makes the window draw the
        // bar's background.
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ((Activity) context).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(context.getResources().getColor(R.color.app_bar));
        }
    }
}
