/*
 * Model contract for starting loads whose results arrive through a listener.
 */
package com.zalmevan.model;

import com.zalmevan.OnLoadCompleteListener;

public interface BaseModel {

	void loadData(OnLoadCompleteListener onListener);
	
	void LoadAllOrder(OnLoadCompleteListener onListener);

}
