/*
 * Fetches member data over HTTP and hands the raw JSON response to a listener. Both load methods
 * store the caller's listener, then issue the same token-bearing GET under distinct request ids.
 * responseSucceed routes those ids back to that one stored listener.
 */
package com.zalmevan.model;

import android.content.Context;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.MemberEntity;
import com.zalmevan.OnLoadCompleteListener;

public class MemberModel extends BaseActivity implements BaseModel,IHttpRequest{
	private Context context;
	private String url;
	/**
	 * Only the most recent listener is kept, so a second load started before the first response
	 * arrives sends both responses to the newer listener.
	 */
	OnLoadCompleteListener onListener;
	public MemberModel(Context context){
		this.context=context;
	}
	
	public MemberModel(Context context,String url){
		this.context=context;
		this.url=url;
	}
	@Override
	public void loadData(OnLoadCompleteListener onListener) {
		this.onListener = onListener;
		String url="apps/member/index?token="+UserUntil.getToken(context);
		httpGetRequset(this, url, null, null, 0);
	}
	@Override
	public void LoadAllOrder(OnLoadCompleteListener onListener) {
		this.onListener=onListener;
		String url="apps/member/index?token="+UserUntil.getToken(context);
		// An entity class is passed here, yet the callback below still forwards only the raw JSON
		// string.
		httpGetRequset(this, url, MemberEntity.class, null, 2);
	}
	@Override
	public void responseSucceed(int whichHttp, String json, Object object) {
		// Request ids 0 (loadData) and 2 (LoadAllOrder) are forwarded as raw JSON.
		if(whichHttp==0||whichHttp==2){
			onListener.onLoadRequest(json);
		}
		
	}

}
