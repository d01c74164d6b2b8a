/*
 * Loads network images into views through Picasso using the context given at construction; a null
 * or empty URL returns at once, leaving the view as it was.
 */
package com.common;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads network images into ImageViews (Picasso).
 */
public class ImageLoad {
    private Context context;

    public ImageLoad(Context context) {
        this.context = context;
    }

    public void displayImage(ImageView imageView, String url) {
        if (url == null || url.equals("")) {
            return;
        }
        Picasso.with(context).load(url).into(imageView);
    }

    /**
     * Loads the image scaled to width x height pixels.
     */
    public void displayImage(ImageView imageView, String url, int width, int height) {
        if (url == null || url.equals("")) {
            return;
        }
        // resize makes the bitmap exactly width by height pixels before display.
        Picasso.with(context).load(url).resize(width, height).into(imageView);
    }
}
