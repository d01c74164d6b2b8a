// Stand-in for the Android support library's Fragment (android.support.v4.app), not the real library:
// the platform android.app.Fragment, so fragments are hosted with getFragmentManager().
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
