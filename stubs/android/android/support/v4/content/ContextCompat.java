// Stand-in for the Android support library's ContextCompat (android.support.v4.content), not the real library:
// reads a color resource through the context's theme.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    public static int getColor(Context context, int id) {
        // Context.getColor needs API 23; the real ContextCompat also falls back on older versions.
        return context.getColor(id);
    }
}
