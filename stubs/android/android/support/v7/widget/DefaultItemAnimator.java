// Stand-in for android.support.v7.widget.DefaultItemAnimator (Android support library), not the real library:
// RecyclerView only stores it; items are not animated.
package android.support.v7.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
