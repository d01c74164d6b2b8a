// Stand-in for the Umeng social SDK's UMImage (com.umeng.socialize.media), not the real SDK: holds the image
// of a share.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private final Bitmap mBitmap;

    public UMImage(Context context, Bitmap bitmap) {
        mBitmap = bitmap;
    }
}
