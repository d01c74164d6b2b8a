// Stand-in for iwgang's CountdownView library (cn.iwgang.countdownview), not the real library: a text view
// that start(millis) sets counting down to zero, showing the remaining time as HH:mm:ss ("N天 HH:mm:ss" when
// it is a day or more) and updating every second on the main looper.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mEndTime;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long remaining = Math.max(0, mEndTime - SystemClock.elapsedRealtime());
            setText(format(remaining));
            if (remaining > 0) {
                // Next update when the shown second changes.
                long delay = remaining % 1000;
                mHandler.postDelayed(this, delay == 0 ? 1000 : delay);
            }
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millis) {
        mHandler.removeCallbacks(mTick);
        mEndTime = SystemClock.elapsedRealtime() + millis;
        mTick.run();
    }

    private static String format(long millis) {
        long seconds = millis / 1000;
        long days = seconds / 86400;
        String time = String.format(Locale.US, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天 " + time : time;
    }
}
