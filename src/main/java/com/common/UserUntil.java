package com.common;

import android.content.Context;
import android.widget.Toast;

/**
 * The signed-in member: its token and chat id ("rid") as stored in LSharePreference.
 */
public class UserUntil {

    public static String getToken(Context context) {
        return LSharePreference.getInstance(context).getString("token");
    }

    public static String getRid(Context context) {
        return LSharePreference.getInstance(context).getString("rid");
    }

    /**
     * @return true when a token is stored; otherwise asks the user to sign in and returns false
     */
    public static boolean isLogin(Context context) {
        // "" means signed out, since getString returns "" for a missing token.
        if (!getToken(context).equals("")) {
            return true;
        }
        // Unlike OkHttpManage.Toast, this must be called on the main thread.
        Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
        return false;
    }
}
