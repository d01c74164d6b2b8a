/*
 * Supplies the WeChat callback screen, taking all its behavior unchanged from WXCallbackActivity.
 */
package org.obvaren.fzdzjy.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
