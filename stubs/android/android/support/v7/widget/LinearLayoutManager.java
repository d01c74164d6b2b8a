// Stand-in for android.support.v7.widget.LinearLayoutManager (Android support library), not the real library:
// tells RecyclerView to stack its item views in a column (VERTICAL) or a row (HORIZONTAL).
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
        // This stores any value; the real one throws unless it is HORIZONTAL or VERTICAL.
        mOrientation = orientation;
        relayout();
    }
}
