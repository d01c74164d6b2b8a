/*
 * Holds one single-line TextView per list item and shows them one at a time, sliding the current
 * line up and out while the next slides in from below. A main-thread Handler reposts flipTask
 * every three seconds while there is more than one line, and attaching to or detaching from the
 * window starts or stops that loop. Tapping a line reports its text to the registered listener.
 */
package com.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewAnimator;

import java.util.List;

/**
 * 跑马灯：一条一条地向上滚动显示文字，点击回调当前文字。
 */
public class MarqueeView extends ViewAnimator {

    public interface OnItemClickLitener {
        void OnItemClick(String text);
    }

    /**
     * Milliseconds between flips; longer than the 500 ms slide, so each animation ends before the
     * next one starts.
     */
    private static final long FLIP_DELAY = 3000;

    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Bound to the main looper so showNext runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable flipTask = new Runnable() {
        @Override
        public void run() {
            // The task reposts itself after each flip, so a single post keeps it cycling until
            // removeCallbacks stops it.
            showNext();
            handler.postDelayed(this, FLIP_DELAY);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Offsets are fractions of the view's own height: slide(1f, 0f) starts one full height below
     * and ends in place, and slide(0f, -1f) ends one height above.
     */
    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void startWithList(List<?> list) {
        // Drops the lines from any earlier call so they don't pile up.
        removeAllViews();
        for (Object item : list) {
            final TextView textView = new TextView(getContext());
            // String.valueOf turns a null item into the text "null".
            textView.setText(String.valueOf(item));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(0xFF333333);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        // Reads the text back from the view when clicked, not from the original
                        // list item.
                        mOnItemClickLitener.OnItemClick(textView.getText().toString());
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        restartFlip();
    }

    private void restartFlip() {
        // Removing first leaves at most one pending flip, even when startWithList and
        // onAttachedToWindow both call this; with zero or one line nothing is posted.
        handler.removeCallbacks(flipTask);
        if (getChildCount() > 1) {
            handler.postDelayed(flipTask, FLIP_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartFlip();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(flipTask);
        super.onDetachedFromWindow();
    }
}
