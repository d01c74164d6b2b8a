// Stand-in for the Umeng social SDK's WXCallbackActivity (com.umeng.socialize.weixin.view), not the real SDK:
// WeChat sign-in and share are not rebuilt, so this is a plain Activity.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
