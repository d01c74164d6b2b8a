// Stand-in for com.cjj.MaterialRefreshListener (MaterialRefreshLayout library), not the real library:
// callbacks of MaterialRefreshLayout for a pull down (refresh) and a pull up (load more).
package com.cjj;

public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
