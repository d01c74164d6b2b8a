/*
 * Turns a WebView into an editable text area by loading a fixed HTML page whose only editable
 * element is the div with id editor. Style changes are sent as JavaScript through exec. exec
 * queues them in pending until onPageFinished sets isReady and runs the queue in call order.
 */
package com.view.imageviewtext;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于 WebView 的富文本编辑区：加载一个可编辑的小页面，字体大小和颜色通过页面样式设置。
 */
public class RichEditor extends WebView {

    private static final String EDITOR_HTML = "<!DOCTYPE html><html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<meta charset=\"utf-8\"></head>"
            + "<body style=\"margin:0\"><div id=\"editor\" contenteditable=\"true\"></div></body></html>";

    /**
     * Set only by onPageFinished and never reset. Once it is true, exec runs each script
     * immediately.
     */
    private boolean isReady = false;
    /**
     * Holds scripts that are waiting for the page, in call order. The list is emptied after they
     * run.
     */
    private List<String> pending = new ArrayList<>();

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Needed because every style change is applied by running JavaScript in the page.
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                isReady = true;
                for (String js : pending) {
                    evaluateJavascript(js, null);
                }
                // Cleared after the loop rather than during it, so the for-each over the list is
                // not disturbed.
                pending.clear();
            }
        });
        // Both the base URL and the history URL are null. The page comes from the EDITOR_HTML
        // string, not from the network.
        loadDataWithBaseURL(null, EDITOR_HTML, "text/html", "utf-8", null);
    }

    /** 字体大小，单位 px（CSS 像素）。 */
    public void setEditorFontSize(int fontSize) {
        // Example: 16 produces style.fontSize='16px'.
        exec("document.getElementById('editor').style.fontSize='" + fontSize + "px';");
    }

    /** 字体颜色，ARGB 颜色值（透明度不用）。 */
    public void setEditorFontColor(int color) {
        // Masking with 0xFFFFFF drops the alpha byte, and %06X pads the result to six hex digits.
        // For example, 0x800000FF gives '#0000FF'.
        exec("document.getElementById('editor').style.color='" + String.format("#%06X", 0xFFFFFF & color) + "';");
    }

    private void exec(String js) {
        // Styles set before the page has loaded are applied once it has.
        if (isReady) {
            evaluateJavascript(js, null);
        } else {
            pending.add(js);
        }
    }
}
