// Stand-in for the Android design library's CoordinatorLayout (android.support.design.widget), not the real
// library: a plain FrameLayout, only inflated; it coordinates no scrolling behaviours.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
