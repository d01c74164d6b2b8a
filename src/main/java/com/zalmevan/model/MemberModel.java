package com.zalmevan.model;

import android.content.Context;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.MemberEntity;
import com.zalmevan.OnLoadCompleteListener;

/**
 * Both loads store the listener in one field, so a second call before the first response redirects
 * the first response too.
 */
public class MemberModel extends BaseActivity implements BaseModel,IHttpRequest{
	private Context context;
	private String url;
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
		// The token is appended unencoded to the query string.
		String url="apps/member/index?token="+UserUntil.getToken(context);
		httpGetRequset(this, url, null, null, 0);
	}
	@Override
	public void LoadAllOrder(OnLoadCompleteListener onListener) {
		this.onListener=onListener;
		String url="apps/member/index?token="+UserUntil.getToken(context);
		// Request id 2 is not handled in responseSucceed, so this listener is never called back on
		// success.
		httpGetRequset(this, url, MemberEntity.class, null, 2);
	}
	@Override
	public void responseSucceed(int whichHttp, String json, Object object) {
		// Only request id 0 is forwarded; other ids are dropped.
		if(whichHttp==0){
			onListener.onLoadRequest(json);
		}
		
	}

}
