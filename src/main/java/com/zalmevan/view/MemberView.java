package com.zalmevan.view;

/**
 * Screen that shows the member data loaded by MemberPresenter.
 */
public interface MemberView {

	/**
	 * json is the raw response text; the implementation parses it itself.
	 */
	void getRefreshView(String json);

	void getError(int code);
}
