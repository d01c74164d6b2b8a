/*
 * Shows a sequence of pictures through CycleView, with a one-line caption strip laid over its
 * bottom edge. setImageResources stores the caption list, the address list and the listener, then
 * hands the picture count to setPictures; cycling starts only when startImageCycle is called.
 * Loading and clicks go to the listener, and onPictureShown swaps the caption for the given index.
 */
package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 带文字说明的轮播图。
 */
public class ImageCycleView extends CycleView {

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(int position, View imageView);
    }

    /**
     * Captions are matched to pictures by index, and this list may be shorter than urlList.
     */
    private ArrayList<String> descList = new ArrayList<>();
    private ArrayList<String> urlList = new ArrayList<>();
    private ImageCycleViewListener listener;
    private TextView tvDesc;

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvDesc = new TextView(context);
        tvDesc.setTextColor(0xFFFFFFFF);
        tvDesc.setBackgroundColor(0x88000000);
        tvDesc.setSingleLine(true);
        // Six density-independent pixels, truncated: at density 2.0 this is 12 px, giving 24 px
        // left and right and 12 px top and bottom.
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        tvDesc.setPadding(pad * 2, pad, pad * 2, pad);
        addView(tvDesc, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setImageResources(ArrayList<String> descList, ArrayList<String> urlList, ImageCycleViewListener listener) {
        this.descList = descList;
        this.urlList = urlList;
        this.listener = listener;
        // Clears any caption left from earlier data.
        tvDesc.setText("");
        setPictures(urlList.size());
    }

    public void startImageCycle() {
        startCycle();
    }

    @Override
    protected void loadPicture(int position, ImageView imageView) {
        // Requires setImageResources to have run first, since listener starts out null.
        listener.displayImage(urlList.get(position), imageView);
    }

    @Override
    protected void onPictureClick(int position, View imageView) {
        listener.onImageClick(position, imageView);
    }

    @Override
    protected void onPictureShown(int position) {
        // A position past the end of descList shows an empty caption instead of throwing; with
        // three pictures and two captions, the third picture has none.
        tvDesc.setText(position < descList.size() ? descList.get(position) : "");
    }
}
