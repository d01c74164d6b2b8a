// Stand-in for the WeChat SDK's BaseResp (com.tencent.mm.sdk.modelbase), not the real SDK: a response from
// WeChat; WeChat is not rebuilt, so it carries nothing.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
}
