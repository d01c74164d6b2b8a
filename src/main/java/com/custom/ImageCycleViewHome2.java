package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 轮播图，每项是一个 Map，图片地址在键 "image" 下；设置数据后自动轮播。
 */
public class ImageCycleViewHome2 extends CycleView {

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(Map<String, String> info, int position, View imageView);
    }

    private ArrayList<Map<String, String>> list = new ArrayList<>();
    private ImageCycleViewListener listener;

    public ImageCycleViewHome2(Context context) {
        super(context);
    }

    public ImageCycleViewHome2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResources(ArrayList<Map<String, String>> list, ImageCycleViewListener listener) {
        this.list = list;
        this.listener = listener;
        setPictures(list.size());
        startCycle();
    }

    @Override
    protected void loadPicture(int position, ImageView imageView) {
        listener.displayImage(list.get(position).get("image"), imageView);
    }

    @Override
    protected void onPictureClick(int position, View imageView) {
        listener.onImageClick(list.get(position), position, imageView);
    }
}
