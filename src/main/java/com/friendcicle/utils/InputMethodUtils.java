package com.friendcicle.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtils {

    /**
     * Hides the soft keyboard shown for the window of the given view.
     */
    public static void hideInputMethod(View view) {
        // Uses the view's window token, so the view must be attached to a window for the keyboard
        // to hide.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
