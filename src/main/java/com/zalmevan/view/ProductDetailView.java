/*
 * Lists the callbacks a product detail screen implements. Code holding it can pass JSON, messages
 * and navigation requests through them, including starting an activity with an optional Bundle.
 */
package com.zalmevan.view;

import android.os.Bundle;

/**
 * Product detail screen driven by ProductDetailPresenter.
 */
public interface ProductDetailView {

	void getRefreshView(String json);

	void error(String text);

	void gotofinish();

	void gotoshops();

	void call();

	void goActivity(Class<?> cls);

	void goActivity(Class<?> cls, Bundle bundle);

	void ToastMsg(String msg);
}
