// Stand-in for the WeChat SDK's BaseReq (com.tencent.mm.sdk.modelbase), not the real SDK: a request from
// WeChat; WeChat is not rebuilt, so it carries nothing.
package com.tencent.mm.sdk.modelbase;

public class BaseReq {
}
