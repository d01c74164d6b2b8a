/*
 * Connects the member screen to MemberModel. load starts a fetch and routes the raw JSON to the
 * view's refresh method, while errors are turned into a fixed code.
 */
package com.zalmevan.presenter;

import android.content.Context;

import com.zalmevan.OnLoadCompleteListener;
import com.zalmevan.model.BaseModel;
import com.zalmevan.model.MemberModel;
import com.zalmevan.view.MemberView;

public class MemberPresenter {
	private MemberView memberView;
	private Context mContext;
	private BaseModel model;

	public MemberPresenter(MemberView memberView, Context mContext) {
		this.mContext = mContext;
		this.memberView = memberView;
		this.model = new MemberModel(mContext);
	}
	public void load() {
		model.loadData(new OnLoadCompleteListener() {
			@Override
			public void onLoadRequest(String text) {
				memberView.getRefreshView(text);
			}
			
			@Override
			public void onLoadError(String text) {
				// The error text is dropped; the view always gets the fixed value 400.
				memberView.getError(400);
			}
			
			@Override
			public void onLoadComplete(Object text) {
			}
		});
	}
}
