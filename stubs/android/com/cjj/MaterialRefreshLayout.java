// Stand-in for com.cjj.MaterialRefreshLayout (MaterialRefreshLayout library), not the real library:
// a FrameLayout whose touch pull down past 64dp (child cannot scroll up) calls onRefresh on release and whose
// pull up past 64dp (child cannot scroll down) calls onRefreshLoadMore when load-more is on. One at a time,
// until finishRefresh()/finishRefreshLoadMore(). No wave or progress is drawn. The setters and finish calls
// may come from any thread: off the main thread they are posted to the main looper.
package com.cjj;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MaterialRefreshLayout extends FrameLayout {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private MaterialRefreshListener mListener;
    private boolean mLoadMore;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private final int mTouchSlop;
    private final float mThreshold;
    private float mDownY;
    private int mDragDirection;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = 64 * context.getResources().getDisplayMetrics().density;
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mMainHandler.post(r);
        }
    }

    public void setLoadMore(final boolean loadMore) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                mLoadMore = loadMore;
            }
        });
    }

    public void setMaterialRefreshListener(final MaterialRefreshListener listener) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                mListener = listener;
            }
        });
    }

    public void finishRefresh() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                mRefreshing = false;
            }
        });
    }

    public void finishRefreshLoadMore() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                mLoadingMore = false;
            }
        });
    }

    /** 1 = pulling down, -1 = pulling up, 0 = not a pull this layout takes. */
    private int dragDirection(float dy) {
        View child = getChildAt(0);
        if (dy > mTouchSlop && (child == null || !child.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -mTouchSlop && mLoadMore && (child == null || !child.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isEnabled() && !mRefreshing && !mLoadingMore && track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || mLoadingMore) {
            return false;
        }
        track(ev);
        return true;
    }

    /** Follows a drag; true while it is a pull this layout takes. A pull past the threshold acts on release. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    mDragDirection = dragDirection(ev.getY() - mDownY);
                }
                break;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                if (mDragDirection == 1 && dy > mThreshold) {
                    mRefreshing = true;
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (mDragDirection == -1 && -dy > mThreshold && mLoadMore) {
                    mLoadingMore = true;
                    if (mListener != null) {
                        mListener.onRefreshLoadMore(this);
                    }
                }
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragDirection = 0;
                break;
        }
        return mDragDirection != 0;
    }
}
