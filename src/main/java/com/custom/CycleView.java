/*
 * Shared base for picture carousels. A subclass passes a picture count to setPictures, which
 * builds one ImageView per picture, has loadPicture fill each one and shows the first. Only one
 * view is visible at a time. After startCycle, a main-thread task advances to the next picture
 * every three seconds; it stops when the view leaves the window and resumes when it returns.
 */
package com.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图的公共部分：每张图片一个 ImageView，一次显示一张，定时切换到下一张，点击回调当前位置。
 */
public abstract class CycleView extends FrameLayout {

    private static final long CYCLE_DELAY = 3000;

    private FrameLayout pictureFrame;
    private List<ImageView> imageViews = new ArrayList<>();
    private int current = 0;
    private boolean cycling = false;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every time, even with one picture or none, so the loop runs until it is
     * removed from the handler.
     */
    private Runnable cycleTask = new Runnable() {
        @Override
        public void run() {
            if (imageViews.size() > 1) {
                // Wraps to the start: with three pictures and current 2, (2 + 1) % 3 gives 0.
                showPicture((current + 1) % imageViews.size());
            }
            handler.postDelayed(this, CYCLE_DELAY);
        }
    };

    public CycleView(Context context) {
        this(context, null);
    }

    public CycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pictureFrame = new FrameLayout(context);
        // Inserted at index 0 so any other children of this layout draw above the pictures.
        addView(pictureFrame, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** 加载第 position 张图片到 imageView。 */
    protected abstract void loadPicture(int position, ImageView imageView);

    /** 点击了第 position 张图片。 */
    protected abstract void onPictureClick(int position, View imageView);

    /** 第 position 张图片显示出来时调用。 */
    protected void onPictureShown(int position) {
    }

    /** 重新建立 count 张图片，从第一张开始显示。 */
    protected void setPictures(int count) {
        // Rebuilding resets neither the timer nor cycling, so a running cycle continues over the
        // new pictures.
        pictureFrame.removeAllViews();
        imageViews.clear();
        for (int i = 0; i < count; i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPictureClick(position, v);
                }
            });
            pictureFrame.addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageViews.add(imageView);
            loadPicture(i, imageView);
        }
        if (count > 0) {
            showPicture(0);
        }
    }

    private void showPicture(int position) {
        current = position;
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
        onPictureShown(position);
    }

    /** 开始自动轮播（重复调用不会叠加）。 */
    protected void startCycle() {
        cycling = true;
        // Clearing any pending task before posting keeps repeated calls from stacking; the next
        // switch comes a full delay after the last call.
        handler.removeCallbacks(cycleTask);
        handler.postDelayed(cycleTask, CYCLE_DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) {
            startCycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // cycling stays true, which lets onAttachedToWindow restart the cycle.
        handler.removeCallbacks(cycleTask);
        super.onDetachedFromWindow();
    }
}
