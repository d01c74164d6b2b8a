/*
 * Robolectric tests for the category screen, run against the test server's catalog. Helpers open
 * the screen and wait for the first category's subcategories, pick a category row from the left
 * list, simulate pull-down and pull-up gestures on the refresh layout, and check which activity
 * and extra a tap started. Tests cover navigation from the home tab, list versus grid layouts,
 * paging products until the server has no more, and the search hint's position while the field is
 * focused. Some tests edit the server's product map by reflection before or during a run to shape
 * what the screen loads.
 */
package com.activity;

import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.obvaren.fzdzjy.R;
import org.obvaren.fzdzjy.server.ShopServer;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Each test gets a fresh server and a signed-in member from the base class.
 */
public class ActivityClassifyProductTest extends AppTestBase {

    /**
     * A null intent opens the screen with no extras; the wait ensures the category request has
     * returned and the first category's subcategories are shown.
     */
    private static ActivityClassifyProduct open(Intent intent) {
        ActivityClassifyProduct screen = Robolectric.buildActivity(ActivityClassifyProduct.class, intent).setup().get();
        waitFor("the categories", () -> view(screen.getWindow().getDecorView(), "手机通讯") != null);
        return screen;
    }

    /**
     * Clicks a row of the category ListView through performItemClick, which calls the list's item
     * click listener with the row's adapter position.
     */
    private static void pick(View root, String name) {
        ListView list = root.findViewById(R.id.listviews);
        View row = view(list, name);
        // getPositionForView maps the row found by its text to its adapter position.
        list.performItemClick(row, list.getPositionForView(row), 0);
        idle();
    }

    /**
     * A negative dy drags upward to load more, a positive dy drags downward to refresh.
     */
    private static void drag(View root, float dy) {
        ViewGroup refresh = root.findViewById(R.id.refresh);
        // Scrolls the refresh layout's first child fully to the bottom for an upward drag, or to
        // the top for a downward one, so the gesture starts at the matching edge.
        refresh.getChildAt(0).scrollTo(0, dy < 0 ? 100000 : 0);
        long t = SystemClock.uptimeMillis();
        // The gesture starts at the vertical middle of the refresh layout.
        float y = refresh.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // Events are 10 ms apart at x = 50; the offset is dy times min(i, 2) / 2, so with dy =
            // 300 and a start y of 400 the points are 400, 550, 700 and 700.
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 50, y + dy * Math.min(i, 2) / 2, 0));
        }
        idle();
    }

    /**
     * The RecyclerView that shows either subcategories or products, depending on the picked
     * category.
     */
    private static ViewGroup items(View root) {
        return root.findViewById(R.id.rvProduct);
    }

    private static void assertStarted(Class<?> screen, String key, String value) {
        // Consumes the intent, so a second call checks the activity started after it.
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key));
    }

    @Test
    public void browsesCategoriesFromTheClassifyTab() {
        // Starts from the home screen and reaches the category screen through its tab, so the real
        // intent is used.
        ActivityMainHome home = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        View homeRoot = home.getWindow().getDecorView();
        waitFor("the home page", () -> view(homeRoot, "华为畅享智能手机") != null);
        tap(homeRoot, "分类");
        // The intent started by the tab tap is used to build the category screen.
        ActivityClassifyProduct screen = open(nextStarted());
        View root = screen.getWindow().getDecorView();
        // Expected order: search button, the six categories, then the first category's
        // all-products header and its two subcategories.
        assertEquals(Arrays.asList("搜索", "数码电器", "服装鞋帽", "食品茶饮", "家居日用", "图书文具", "母婴用品", "查看数码电器下所有产品", "手机通讯", "电脑办公"), texts(root));
        tap(root, "手机通讯");
        // A subcategory tap passes that subcategory's id as the cid extra.
        assertStarted(ActivitySecondaryClassify.class, "cid", "11");

        pick(root, "服装鞋帽");
        // The picked category is drawn in 0xFFE5383B and the others in 0xFF333333.
        assertEquals(0xFFE5383B, view(root, "服装鞋帽").getCurrentTextColor());
        assertEquals(0xFF333333, view(root, "数码电器").getCurrentTextColor());
        assertTrue(texts(root).containsAll(Arrays.asList("查看服装鞋帽下所有产品", "男装", "女装", "鞋靴")));
        tap(root, "女装");
        assertStarted(ActivitySecondaryClassify.class, "cid", "22");
        tap(root, "查看服装鞋帽下所有产品");
        // The all-products header passes the category's own id, 2, instead of a subcategory id.
        assertStarted(ActivitySecondaryClassify.class, "cid", "2");

        pick(root, "图书文具");
        waitFor("the products", () -> view(root, "中性笔12支装") != null);
        // For this category products replace subcategories, and the all-products header is hidden.
        assertNull(view(root, "男装"));
        assertNull(view(root, "查看图书文具下所有产品"));
        assertTrue(texts(root).contains("￥12.80"));
        tap(root, "中性笔12支装");
        assertStarted(ActivityProductDetail.class, "id", "11");

        ((TextView) root.findViewById(R.id.edittext)).setText(" 龙井 ");
        // The search text was set with surrounding spaces; the next assertion shows it reaches the
        // cid extra trimmed.
        tap(root, "搜索");
        assertStarted(ActivitySecondaryClassify.class, "cid", "龙井");
        root.findViewById(R.id.back).performClick();
        // The back button finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void subCategoriesShowAsListOrGridAndIgnorePulls() {
        View root = open(null).getWindow().getDecorView();
        // A pull-down must leave the subcategories unchanged: texts 7 to 9 are the same header and
        // two entries as on first load.
        drag(root, 300);
        assertEquals(Arrays.asList("查看数码电器下所有产品", "手机通讯", "电脑办公"), texts(root).subList(7, 10));
        pick(root, "图书文具");
        waitFor("the products", () -> view(root, "中性笔12支装") != null);
        pick(root, "食品茶饮");
        ViewGroup rv = items(root);
        // This category shows two subcategories side by side in the same row.
        assertEquals(2, rv.getChildCount());
        assertEquals(rv.getChildAt(0).getTop(), rv.getChildAt(1).getTop());
        // The second cell starts one third of the width in, i.e. a three-column grid, allowing 2
        // pixels of rounding.
        assertEquals(rv.getWidth() / 3, rv.getChildAt(1).getLeft(), 2);
        tap(root, "茶叶");
        assertStarted(ActivitySecondaryClassify.class, "cid", "32");

        pick(root, "数码电器");
        assertTrue(texts(root).contains("查看数码电器下所有产品"));
        // Back on the first category the second entry sits below the first, so it is a one-column
        // list.
        assertTrue(items(root).getChildAt(1).getTop() > items(root).getChildAt(0).getTop());
        tap(root, "电脑办公");
        assertStarted(ActivitySecondaryClassify.class, "cid", "12");
        // Pulls in both directions must not reload or drop the subcategory list.
        drag(root, -300);
        drag(root, 300);
        idle();
        assertEquals(Arrays.asList("手机通讯", "电脑办公"), texts(items(root)));
        tap(root, "查看数码电器下所有产品");
        assertStarted(ActivitySecondaryClassify.class, "cid", "1");

        ((Map<String, JSONObject>) ReflectionHelpers.getField(server, "products")).remove("12");
        // Picking another category first makes the next pick a real change of category.
        pick(root, "食品茶饮");
        pick(root, "母婴用品");
        // With product 12 taken out of the server's map, this category gets the no-more-data toast
        // and shows no rows.
        waitFor("the empty page", () -> "没有数据了".equals(lastToast()));
        assertEquals(0, items(root).getChildCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void productsPageUpUntilEmptyAndReloadDown() throws Exception {
        // Reaches the server's private product map to add products before the screen loads.
        Field f = ShopServer.class.getDeclaredField("products");
        f.setAccessible(true);
        Map<String, JSONObject> products = (Map<String, JSONObject>) f.get(server);
        for (int i = 1; i <= 6; i++) {
            // Copies product 11 six times with ids 501 to 506 and titles 练习本1 to 练习本6, giving the
            // category seven products.
            products.put("50" + i, new JSONObject(products.get("11").toString()).put("product_id", "50" + i).put("title", "练习本" + i));
        }
        View root = open(null).getWindow().getDecorView();
        pick(root, "图书文具");
        // The first page holds six items.
        waitFor("page 1", () -> items(root).getChildCount() == 6);
        // First two items share a row and the third starts a new one, so products are in two
        // columns.
        assertEquals(items(root).getChildAt(0).getTop(), items(root).getChildAt(1).getTop());
        assertTrue(items(root).getChildAt(2).getTop() > items(root).getChildAt(0).getTop());
        drag(root, -300);
        // Pulling up loads a second page with the one remaining product.
        waitFor("page 2", () -> items(root).getChildCount() == 7);
        // Each item shows two texts, so text 12 is the first text of the seventh item: the last
        // copy, after the original product at text 0.
        assertEquals(Arrays.asList("中性笔12支装", "练习本6"), Arrays.asList(texts(items(root)).get(0), texts(items(root)).get(12)));
        tap(root, "练习本6");
        assertStarted(ActivityProductDetail.class, "id", "506");

        drag(root, -300);
        waitFor("the end", () -> "没有数据了".equals(lastToast()));
        assertEquals(7, items(root).getChildCount());
        // Once the end is reached, another pull up must show no further toast.
        int toasts = ShadowToast.shownToastCount();
        drag(root, -300);
        idle();
        assertEquals(toasts, ShadowToast.shownToastCount());

        // Pulling down reloads from page 1, dropping back to six items.
        drag(root, 300);
        waitFor("page 1 again", () -> items(root).getChildCount() == 6);
        drag(root, -300);
        // Paging starts over after the reload, so a pull up loads page 2 again.
        waitFor("page 2 again", () -> items(root).getChildCount() == 7);
    }

    @Test
    public void searchHintMovesLeftWhileFocused() {
        // Touch mode is turned on so a tap on the field gives it focus.
        new Instrumentation().setInTouchMode(true);
        View edit = open(null).findViewById(R.id.edittext);
        // Measures the hint's offset before focus; above 50 px means it is drawn away from the
        // left edge.
        float centered = shift(edit);
        assertTrue(centered > 50);
        long t = SystemClock.uptimeMillis();
        // A down and up inside the field gives it focus, after which the offset must be under 10
        // px.
        edit.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        edit.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(edit.hasFocus());
        assertTrue(shift(edit) < 10);
        edit.clearFocus();
        // After focus is lost the offset returns exactly to its unfocused value.
        assertEquals(centered, shift(edit), 0);
    }

    /**
     * Draws the view onto a recording canvas and returns the largest horizontal translate seen;
     * Collections.max throws if drawing made no translate call.
     */
    private static float shift(View v) {
        List<Float> out = new ArrayList<>();
        // Each translate dx is recorded, then passed on so drawing proceeds normally.
        v.draw(new Canvas() {
            @Override
            public void translate(float dx, float dy) {
                out.add(dx);
                super.translate(dx, dy);
            }
        });
        return Collections.max(out);
    }
}
