/*
 * Robolectric tests of the main activity and its four tab fragments, run against the base class's
 * test server. start builds the activity and waits for a home-page product title, and tab finds a
 * fragment by its "tab" + index tag. The tests check that each tab label shows its fragment and
 * hides the last one, and that the cart fragment fetches the cart again each time it is shown.
 * They also check that the product detail and other screens return to this activity or finish
 * themselves.
 */
package com.activity;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;

import com.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityMainHomeTest extends AppTestBase {

    /**
     * setup() runs the create, start and resume steps. The wait then ends only once the home tab's
     * remote data has loaded and a known product title is in the window.
     */
    private ActivityMainHome start() {
        ActivityMainHome home = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        View root = home.getWindow().getDecorView();
        waitFor("the home page", () -> view(root, "华为畅享智能手机") != null);
        return home;
    }

    /**
     * Tags run from "tab1" (home) to "tab4" (member). FragmentManager returns null for a tag that
     * has not been added yet.
     */
    private static Fragment tab(ActivityMainHome home, int index) {
        return home.getFragmentManager().findFragmentByTag("tab" + index);
    }

    @Test
    public void opensOnHomeAndMovesBetweenTabs() {
        ActivityMainHome home = start();
        View root = home.getWindow().getDecorView();
        // The activity must have stored this very instance in its static field by the end of
        // setup.
        assertSame(home, ActivityMainHome.mMainHomeActivity);
        Fragment first = tab(home, 1);
        assertTrue(first.isVisible());

        tap(root, "资讯");
        assertTrue(tab(home, 2).isVisible());
        assertFalse(first.isVisible());
        waitFor("the news", () -> view(tab(home, 2).getView(), "新版电子商务经营规范发布") != null);

        tap(root, "购物车");
        waitFor("the cart", () -> view(tab(home, 3).getView(), "华为畅享智能手机") != null);

        tap(root, "我的");
        waitFor("the member", () -> view(tab(home, 4).getView(), "张晓明") != null);

        tap(root, "首页");
        // assertSame shows that going back to the first tab reuses the fragment made at start
        // instead of creating a new one.
        assertSame(first, tab(home, 1));
        assertTrue(first.isVisible());
        assertFalse(tab(home, 4).isVisible());

        // The category label does not switch fragments. It starts ActivityClassifyProduct, which
        // is read back as the next started intent.
        tap(root, "分类");
        Intent started = nextStarted();
        assertEquals(ActivityClassifyProduct.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void cartReloadsEachTimeItIsShown() throws Exception {
        ActivityMainHome home = start();
        View root = home.getWindow().getDecorView();
        tap(root, "购物车");
        waitFor("the cart", () -> cartHas(home, "华为畅享智能手机"));
        // The laptop is missing before the server-side change, so seeing it later can only come
        // from a fresh load.
        assertFalse(cartHas(home, "14英寸轻薄笔记本电脑"));
        tap(root, "首页");
        // Another device adds a line to the member's cart meanwhile.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.getBaseUrl()
                + "apps/cart/add?token=member-token-1&id=3&nums=1&specid=").openConnection();
        // The line is added straight on the test server with the member's token, bypassing the
        // app. Only a new request when the cart tab is shown again can display it.
        assertEquals(200, c.getResponseCode());
        tap(root, "购物车");
        waitFor("the new cart line", () -> cartHas(home, "14英寸轻薄笔记本电脑"));
    }

    /**
     * Checks every child of every group of the cart's expandable list. It returns false while the
     * adapter is still null, that is before the first cart response.
     */
    private static boolean cartHas(ActivityMainHome home, String name) {
        android.widget.ExpandableListAdapter a = ((android.widget.ExpandableListView) tab(home, 3).getView()
                .findViewById(org.obvaren.fzdzjy.R.id.expandlist)).getExpandableListAdapter();
        for (int g = 0; a != null && g < a.getGroupCount(); g++) {
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                if (((com.entity.ShoppingCarChildEntity) a.getChild(g, c)).getGoodname().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void otherScreensReachTheMainScreen() {
        ActivityMainHome home = start();
        Intent intent = new Intent().putExtra("id", "1").putExtra("guideurl", "guideurl");
        ActivityController<ActivityProductDetail> detail =
                Robolectric.buildActivity(ActivityProductDetail.class, intent).setup();
        View root = detail.get().getWindow().getDecorView();
        waitFor("the detail", () -> view(root, "华为畅享智能手机") != null);

        // After gotoshops() and a looper run, the existing home activity must be showing the cart
        // tab (index 3).
        detail.get().gotoshops();
        idle();
        assertTrue(tab(home, 3).isVisible());

        root.findViewById(org.obvaren.fzdzjy.R.id.ivBack).performClick();
        // The back icon starts the main activity and finishes the detail screen.
        assertEquals(ActivityMainHome.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(detail.get().isFinishing());

        // A comment screen with an empty product-id list stands in for any other open screen. The
        // shop icon on a second detail page must finish both of them while the home activity stays
        // alive.
        ActivityController<ActivityComment> other = Robolectric.buildActivity(ActivityComment.class,
                new Intent().putStringArrayListExtra("productid", new java.util.ArrayList<>())).setup();
        ActivityProductDetail second = Robolectric.buildActivity(ActivityProductDetail.class,
                new Intent().putExtra("id", "2")).setup().get();
        second.getWindow().getDecorView().findViewById(org.obvaren.fzdzjy.R.id.ivShops).performClick();
        assertTrue(other.get().isFinishing());
        assertTrue(second.isFinishing());
        assertFalse(home.isFinishing());
    }
}
