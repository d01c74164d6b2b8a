/*
 * Model contract for posting a cart-add request built from a string map.
 */
package com.zalmevan.model;

import com.zalmevan.OnLoadCompleteListener;

import java.util.HashMap;

public interface AddProductToShop {

	void addShop(OnLoadCompleteListener onListener,
			HashMap<String, String> map);
}
