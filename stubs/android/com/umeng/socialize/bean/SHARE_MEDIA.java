// Stand-in for the Umeng social SDK's SHARE_MEDIA (com.umeng.socialize.bean), not the real SDK: the share
// platforms the app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
