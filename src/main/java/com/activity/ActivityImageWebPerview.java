/*
 * Shows one image at a time from the "list" extra, starting at the "position" extra, and steps to
 * the next image on every tap of the picture. Each step loads the image through
 * BaseActivity.LoadImage and updates a one-based counter.
 */
package com.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseActivity;

import java.util.ArrayList;

import org.obvaren.fzdzjy.R;

/**
 * 查看图片：从 extra "position" 开始显示 extra "list" 中的图片，点击看下一张
 */
public class ActivityImageWebPerview extends BaseActivity {
    private ImageView ivPicture;
    private TextView tvCounter;
    private ArrayList<String> list;
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_image_web_perview);
        ivPicture = (ImageView) findViewById(R.id.iv_picture);
        tvCounter = (TextView) findViewById(R.id.tv_counter);
        list = getIntent().getStringArrayListExtra("list");
        // The caller must pass a position inside the list, because it is used as given with no
        // bounds check.
        position = getIntent().getIntExtra("position", 0);
        ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 最后一张之后回到第一张
                position = (position + 1) % list.size();
                showPicture();
            }
        });
        showPicture();
    }

    private void showPicture() {
        LoadImage(ivPicture, list.get(position));
        // The counter is one-based, so position 0 of 5 images reads 1/5.
        tvCounter.setText((position + 1) + "/" + list.size());
    }
}
