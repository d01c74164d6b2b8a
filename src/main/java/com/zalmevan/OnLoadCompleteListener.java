/*
 * Callback contract through which models hand request results back to presenters.
 */
package com.zalmevan;

public interface OnLoadCompleteListener {
	void onLoadRequest(String text);
	void onLoadError(String text);
	void onLoadComplete(Object text);
}
