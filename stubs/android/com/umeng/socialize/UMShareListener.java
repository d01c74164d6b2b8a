// Stand-in for the Umeng social SDK's UMShareListener (com.umeng.socialize), not the real SDK: the result
// callbacks of a ShareAction.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    void onCancel(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onResult(SHARE_MEDIA platform);
}
