/*
 * Robolectric tests of ActivityMainHome's home fragment ("tab1"). They cover the categories, the
 * marquee, the flash-sale countdown, the carousel and the recommendations. They also cover
 * recommendations paging until the end footer, pull-to-refresh and a seventh category wrapping to
 * a second row. Other tests check the screen each tap opens, and that location fixes are stored
 * only while the tab is shown and the activity alive. start keeps the controller and activity in
 * fields so the location test can switch tabs and destroy the activity.
 */
package com.quarevex;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.AppTestBase;
import com.activity.ActivityCompany;
import com.activity.ActivityInformationDetails;
import com.activity.ActivityInformations;
import com.activity.ActivityMainHome;
import com.activity.ActivityMyMessage;
import com.activity.ActivityOverlayMap;
import com.activity.ActivityProductDetail;
import com.activity.ActivitySearch;
import com.activity.ActivitySecondaryClassify;
import com.common.LSharePreference;
import com.zxing.CaptureActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.obvaren.fzdzjy.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FragmentHome1Test extends AppTestBase {

    private ActivityController<ActivityMainHome> controller;
    private ActivityMainHome home;

    private View start() {
        controller = Robolectric.buildActivity(ActivityMainHome.class).setup();
        home = controller.get();
        View root = home.getFragmentManager().findFragmentByTag("tab1").getView();
        // The end-of-list footer appears only after the last recommendation page, so every page
        // has loaded when this wait ends.
        waitFor("the home page", () -> view(root, "没有更多了") != null);
        return root;
    }

    /** A finger drag by dy over the layout (down: positive). */
    static void pull(View layout, float dy) {
        // The gesture starts at the layout's center, moves in two dy/2 steps 50 ms apart and lifts
        // at the end point.
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * extra, when given, is a key then an expected value, and only that first pair is checked.
     */
    private static void opens(Class<?> screen, String... extra) {
        Intent started = nextStarted();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        if (extra.length > 0) {
            assertEquals(extra[1], started.getStringExtra(extra[0]));
        }
    }

    /**
     * Gives the view's y position in the window, used to tell category rows apart.
     */
    private static int top(View root, String text) {
        int[] at = new int[2];
        view(root, text).getLocationInWindow(at);
        return at[1];
    }

    /**
     * Takes every text after the recommendations heading, the footer label included.
     */
    private static List<String> recommended(View root) {
        List<String> all = texts(root);
        return all.subList(all.indexOf("为你推荐") + 1, all.size());
    }

    @Test
    public void showsTheHomePageAndOpensAProduct() {
        View root = start();
        List<String> t = texts(root);
        assertTrue(t.containsAll(List.of("数码电器", "母婴用品", "头条", "限时抢购", "推荐供应商")));
        assertEquals(3, ((ViewGroup) root.findViewById(R.id.viewfli)).getChildCount());
        // The countdown is shown as hours:minutes:seconds and must read between 01:50:00 and
        // 01:59:59.
        assertTrue(t.get(t.indexOf("限时抢购") + 1).matches("01:5\\d:\\d\\d"));
        assertEquals(List.of("14英寸轻薄笔记本电脑", "￥3599.00", "麦饭石不粘炒锅32cm", "￥99.00", "华为畅享智能手机"),
                t.subList(t.indexOf("更多") + 1, t.indexOf("更多") + 6));
        assertEquals(List.of("华为畅享智能手机", "大电池 长续航", "￥1299.00"), recommended(root).subList(0, 3));
        // With the default categories, the first and fifth labels share a row and the sixth sits
        // below them.
        assertEquals(top(root, "数码电器"), top(root, "食品茶饮"));
        assertTrue(top(root, "家居日用") > top(root, "食品茶饮"));
        // The carousel's height is half the display width, so a 720 px wide display gives 360 px.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels / 2,
                root.findViewById(R.id.ivCarousel).getHeight());
        tap(root, "大电池 长续航");
        opens(ActivityProductDetail.class, "id", "1");
    }

    @Test
    public void pagesAppendUntilAnEmptyPageAndRefreshRebuilds() {
        View root = start();
        List<String> pages = recommended(root);
        // Each recommendation shows 3 texts (title, short title, price), so 12 products plus the
        // footer give 37. The 12th title is at index 33 and the footer at 36.
        assertEquals(12 * 3 + 1, pages.size());
        assertEquals("婴儿手口湿巾80抽×5包", pages.get(33));
        assertEquals("没有更多了", pages.get(36));
        View before = view(root, "大电池 长续航");
        pull(root.findViewById(R.id.swipe), 600);
        // A 600 px downward pull reloads. The wait needs a new view instance for the first short
        // title and the footer back again, and the equal lists show that refresh replaces the
        // items instead of appending them.
        waitFor("the reload", () -> view(root, "大电池 长续航") != before && view(root, "没有更多了") != null);
        assertEquals(pages, recommended(root));
    }

    @Test
    public void sevenCategoriesShowInTwoRows() throws Exception {
        // A seventh category is appended to the server's private data before start, which moves
        // the sixth label onto the first row and puts the last two on the second.
        JSONObject data = ReflectionHelpers.getField(server, "data");
        data.getJSONArray("categories").put(new JSONObject().put("cid", "7").put("name", "运动户外"));
        View root = start();
        assertEquals(top(root, "数码电器"), top(root, "家居日用"));
        assertEquals(top(root, "图书文具"), top(root, "运动户外"));
        assertTrue(top(root, "图书文具") > top(root, "数码电器"));
    }

    @Test
    public void eachTapOpensItsScreen() throws Exception {
        View root = start();
        root.findViewById(R.id.Ivmessage).performClick();
        opens(ActivityMyMessage.class);
        root.findViewById(R.id.iv_zxing).performClick();
        opens(CaptureActivity.class);
        root.findViewById(R.id.ll_loc).performClick();
        opens(ActivityOverlayMap.class);
        tap(root, "搜索商品");
        opens(ActivitySearch.class);
        // Sleeping past the one-second window lets the category tap count after the earlier taps.
        Thread.sleep(1100);
        tap(root, "服装鞋帽");
        opens(ActivitySecondaryClassify.class, "cid", "2");
        ViewGroup rows = root.findViewById(R.id.rv_home_view);
        rows.getChildAt(2).performClick();
        opens(ActivitySecondaryClassify.class, "cid", "902");
        ((ViewGroup) root.findViewById(R.id.rv_company)).getChildAt(1).performClick();
        opens(ActivityCompany.class, "id", "2");
        tap(root, "麦饭石不粘炒锅32cm");
        opens(ActivityProductDetail.class, "id", "9");
        // The carousel pictures link to different targets: picture 0 to product 3, picture 1 to
        // company 2 and picture 2 to news item 1.
        ViewGroup pictures = (ViewGroup) ((ViewGroup) root.findViewById(R.id.ivCarousel)).getChildAt(0);
        pictures.getChildAt(0).performClick();
        opens(ActivityProductDetail.class, "id", "3");
        pictures.getChildAt(1).performClick();
        opens(ActivityCompany.class, "id", "2");
        pictures.getChildAt(2).performClick();
        opens(ActivityInformationDetails.class, "id", "1");
    }

    @Test
    public void marqueeOpensTheNewsOnceForADoubleTap() throws Exception {
        View root = start();
        // Takes the view of the marquee's first text. Two clicks in a row open the news list only
        // once, and a click after the window opens it again.
        TextView top = view(root, texts(root.findViewById(R.id.viewfli)).get(0));
        Thread.sleep(1100);
        top.performClick();
        top.performClick();
        opens(ActivityInformations.class);
        assertNull(nextStarted());
        Thread.sleep(1100);
        top.performClick();
        opens(ActivityInformations.class);
    }

    /**
     * Feeds the location manager a GPS fix with 5 m accuracy and current wall-clock and elapsed
     * time stamps.
     */
    private static void fix(LocationManager lm, double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(l);
    }

    private static String stored(String key) {
        return LSharePreference.getInstance(RuntimeEnvironment.getApplication()).getString(key);
    }

    @Test
    public void locationIsStoredOnlyOnSuccessAndNotWhileTheTabIsHidden() {
        Context app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Seeds the stored coordinates with 1 and 2 so that any overwrite can be seen.
        LSharePreference.getInstance(app).setString("locLat", "1");
        LSharePreference.getInstance(app).setString("loclng", "2");
        View root = start();
        TextView label = root.findViewById(R.id.tv_loc);
        for (int i = 0; i < 60; i++) { // no fix: the SDK reports error 12 (no permission) meanwhile
            idle();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        // Without a fix, 60 rounds with two seconds of looper time each leave both stored values
        // and the label unchanged.
        assertEquals(List.of("1", "2", "定位中"), List.of(stored("locLat"), stored("loclng"), label.getText().toString()));

        // The fix is sent again on every poll until the stored latitude changes.
        waitFor("a fix", () -> {
            fix(lm, 30.25, 120.15);
            return !stored("locLat").equals("1");
        });
        // The check accepts a value starting with 30.24, so the stored latitude may differ a
        // little from the simulated 30.25.
        assertTrue(stored("locLat").startsWith("30.24") && stored("loclng").startsWith("120.1"));
        assertEquals("", label.getText().toString());
        // Switching to the news tab hides the home fragment, and twenty new fixes must leave the
        // stored latitude as it was.
        tap(home.getWindow().getDecorView(), "资讯");
        String lat = stored("locLat");
        for (int i = 0; i < 20; i++) {
            fix(lm, 39.9, 116.4);
            idle();
        }
        assertEquals(lat, stored("locLat"));
        tap(home.getWindow().getDecorView(), "首页");
        // After going back to the home tab, new fixes are stored again.
        waitFor("a fix after coming back", () -> {
            fix(lm, 39.9, 116.4);
            return stored("locLat").startsWith("39.9");
        });
        // After the activity is destroyed, fixes for another place must not replace the last
        // stored latitude.
        controller.pause().stop().destroy();
        for (int i = 0; i < 20; i++) {
            fix(lm, 31.2, 121.5);
            idle();
        }
        assertTrue(stored("locLat").startsWith("39.9"));
    }
}
