// Stand-in for the Umeng social SDK's UMShareAPI (com.umeng.socialize), not the real SDK: ShareAction reports
// its result at once, so there are no activity results to hand on.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Activity activity) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
