/*
 * Receives WeChat SDK requests and responses through IWXAPIEventHandler and only logs each one's
 * string form at error level under one shared tag.
 */
package org.obvaren.fzdzjy.wxapi;

import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity implements IWXAPIEventHandler {

	@Override
	public void onReq(BaseReq req) {
		Log.e("xx", req.toString());
	}

	/**
	 * No response field, such as a result code, is read.
	 */
	@Override
	public void onResp(BaseResp resp) {
		Log.e("xx", resp.toString());
	}

}
