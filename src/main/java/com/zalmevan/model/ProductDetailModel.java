/*
 * Loads one product's detail and posts cart additions for it, relaying each raw JSON response to a
 * listener. Both loadData and addShop overwrite the single stored listener before sending, so
 * whichever call came last receives any later response. responseSucceed tells the GET (id 0) and
 * the POST (id 1) apart but forwards both the same way.
 */
package com.zalmevan.model;

import android.content.Context;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.zalmevan.OnLoadCompleteListener;
import com.squareup.okhttp.FormEncodingBuilder;

import java.util.HashMap;

public class ProductDetailModel extends BaseActivity implements BaseModel,IHttpRequest,AddProductToShop{
	private Context context;
	private String mProductId="";
	OnLoadCompleteListener onLoadCompleteListener;
	public ProductDetailModel(Context context,String mProductId){
		this.context=context;
		this.mProductId=mProductId;
	}
	@Override
	public void loadData(OnLoadCompleteListener onListener) {
		this.onLoadCompleteListener=onListener;
		// The product id fixed at construction and the stored login token are appended as query
		// parameters.
		String url="apps/product/detail?id="+mProductId+"&token="+UserUntil.getToken(context);
		Log("url------"+url);
		httpGetRequset(this, url, null, null, 0);
	}
	@Override
	public void LoadAllOrder(OnLoadCompleteListener onListener) {
		
	}
	@Override
	public void responseSucceed(int whichHttp, String json, Object object) {
		Log("productdetailmodel==="+json);
		if(whichHttp==0){
			onLoadCompleteListener.onLoadRequest(json);
		}else if(whichHttp==1){
			onLoadCompleteListener.onLoadRequest(json);
		}
		
	}
	@Override
	public void addShop(OnLoadCompleteListener onListener,
			HashMap<String, String> map) {
		onLoadCompleteListener=onListener;
		String url="apps/cart/add";
		// The caller's map must use the keys id, nums and spec_id; spec_id is sent under the form
		// name specid.
		FormEncodingBuilder fbd=new FormEncodingBuilder();
		fbd.add("token", UserUntil.getToken(context));
		fbd.add("id", map.get("id"));
		fbd.add("nums",map.get("nums"));
		fbd.add("specid", map.get("spec_id"));
		httpPostRequset(this, url, fbd, null, null, 1);
	}

}
