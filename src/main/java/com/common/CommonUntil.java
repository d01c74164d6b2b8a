package com.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class CommonUntil {
    private static final long CLICK_INTERVAL = 1000;
    /**
     * Shared by every caller: a tap anywhere blocks taps everywhere for one second. Read and
     * written without locking.
     */
    private static long lastClickTime = 0;

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // The +0.5 rounds to the nearest pixel. 10 dp at density 1.5 gives 15 px; at 2.75 it gives
        // 28 px (27.5 + 0.5).
        return (int) (dp * density + 0.5f);
    }

    /**
     * Double-tap guard.
     *
     * @return true when called again within one second of the previous call (the tap is to be
     * ignored), false otherwise
     */
    public static boolean isRepeatClick() {
        long now = System.currentTimeMillis();
        // Wall-clock time: a clock set back makes the difference negative, which counts as a
        // repeat.
        boolean repeated = now - lastClickTime < CLICK_INTERVAL;
        // Updated on ignored taps too, so taps less than a second apart keep being ignored.
        lastClickTime = now;
        return repeated;
    }

    /**
     * @return true when the soft keyboard is serving the given field
     */
    public static boolean isKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isActive(editText);
    }

    /**
     * Puts the text on the clipboard.
     */
    public static void copy(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
