/*
 * Robolectric tests of the shopping cart tab (fragment tag "tab3") of the main activity, run
 * against the AppTestBase server. Rows of the expandable list are addressed by flat position,
 * group and child rows counted together: 0 is shop 华信, 1 the phone, 2 the cable, 3 shop 云裳, 4 the
 * T-shirt. open must run first because it sets `home`, which every helper reads through. Other
 * helpers read or click views in a row, read the totals bar, call server endpoints directly and
 * send touch pulls. The tests cover checking lines, groups and all with their totals, editing
 * counts against stock, deleting after a confirm dialog, reloads clearing checks, and paging.
 */
package com.quarevex;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.AppTestBase;
import com.activity.ActivityCompany;
import com.activity.ActivityConfirmOrder;
import com.activity.ActivityMainHome;
import com.activity.ActivityProductDetail;
import com.custom.CustomDialog;

import org.junit.Test;
import org.obvaren.fzdzjy.R;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A tall screen gives the list room to lay out the rows addressed by flat position below.
 */
@Config(qualifiers = "h1000dp")
public class FragmentShoppingCartTest extends AppTestBase {
    private ActivityMainHome home;

    private View cart() {
        return home.getFragmentManager().findFragmentByTag("tab3").getView();
    }

    private ExpandableListView list() {
        return cart().findViewById(R.id.expandlist);
    }

    private void open() {
        home = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        View root = home.getWindow().getDecorView();
        waitFor("the home page", () -> view(root, "华为畅享智能手机") != null);
        tap(root, "购物车");
        waitFor("the cart", () -> view(cart(), "华信数码专营店") != null);
    }

    /** The view with this id (0: the row) in the list row at this flat position. */
    private <T extends View> T at(int flat, int id) {
        // getChildAt reads laid-out children, so a flat position only works while that row is on
        // screen.
        View row = list().getChildAt(flat);
        return id == 0 ? (T) row : (T) row.findViewById(id);
    }

    private void click(int flat, int id) {
        at(flat, id).performClick();
        idle();
    }

    private boolean checked(int flat, int id) {
        // A negative position reads a checkbox outside the list, used for the "select all" box.
        return ((CheckBox) (flat < 0 ? cart().findViewById(id) : at(flat, id))).isChecked();
    }

    private String count(int flat) {
        return ((TextView) at(flat, R.id.tv_count_edit)).getText().toString();
    }

    private String bar() {
        // Yields e.g. "合计 1299.00 / 结算  (1)": the total price, then the checkout button text.
        return ((TextView) cart().findViewById(R.id.tv_total_price)).getText() + " / "
                + ((TextView) cart().findViewById(R.id.btn_total_number)).getText();
    }

    private void call(String path) throws Exception {
        // Only the call's effect on the server matters; the body is discarded.
        new URL(server.getBaseUrl() + path).openStream().close();
    }

    /** A touch pull on the refresh layout; false, so that waitFor can repeat it. */
    private boolean drag(int fromY, int toY) {
        View refresh = cart().findViewById(R.id.refresh);
        // Down at fromY, a move to the midpoint, a move to toY, then up, all at x 100; 600 to 300
        // (midpoint 450) drags up to page, and 100 to 400 drags down to reload.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, fromY}, {MotionEvent.ACTION_MOVE, (fromY + toY) / 2},
                {MotionEvent.ACTION_MOVE, toY}, {MotionEvent.ACTION_UP, toY}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
        }
        idle();
        return false;
    }

    private static Intent started(Class<?> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aPendingReloadLeavesNoStaleRowsToCheck() {
        open();
        ((FragmentShoppingCart) home.getFragmentManager().findFragmentByTag("tab3")).onRefreshData();
        // Calling onRefreshData directly must empty the list at once, so no old rows stay
        // checkable while the reload is pending.
        assertEquals(0, list().getChildCount());
        waitFor("the cart again", () -> view(cart(), "华信数码专营店") != null);
        click(1, R.id.checkbox_child);
        assertEquals("合计 1299.00 / 结算  (1)", bar());
    }

    @Test
    public void checksLinesAndGroupsThenChecksOut() {
        open();
        assertEquals("[华信数码专营店, 华为畅享智能手机, 颜色:幻夜黑 内存:6G+128G, ¥ 1299.00, ×1, Type-C快充数据线1米, ¥ 19.90, ×2,"
                + " 云裳服饰旗舰店, 男士纯棉短袖T恤, 颜色:黑色 尺码:M, ¥ 59.00, ×3]", texts(list()).toString());

        click(1, R.id.checkbox_child);
        // Phone only: 1299.00 × 1.
        assertEquals("合计 1299.00 / 结算  (1)", bar());
        assertFalse(checked(0, R.id.checkbox_group));
        click(2, R.id.checkbox_child);
        assertTrue(checked(0, R.id.checkbox_group) && !checked(-1, R.id.checkbox_all));
        // Adding the cable checks its shop: 1299.00 + 19.90 × 2 = 1338.80.
        assertEquals("合计 1338.80 / 结算  (2)", bar());
        click(4, R.id.checkbox_child);
        assertTrue(checked(3, R.id.checkbox_group) && checked(-1, R.id.checkbox_all));
        // Adding the T-shirt checks everything: 1338.80 + 59.00 × 3 = 1515.80.
        assertEquals("合计 1515.80 / 结算  (3)", bar());
        click(0, R.id.checkbox_group);
        assertFalse(checked(1, R.id.checkbox_child) || checked(2, R.id.checkbox_child) || checked(-1, R.id.checkbox_all));
        // Unchecking shop 0 unchecks both its lines, leaving only 177.00.
        assertEquals("合计 177.00 / 结算  (1)", bar());
        tap(cart(), "全选");
        assertTrue(checked(1, R.id.checkbox_child) && checked(0, R.id.checkbox_group));
        assertEquals("合计 1515.80 / 结算  (3)", bar());

        tap(cart(), "结算  (3)");
        Intent order = started(ActivityConfirmOrder.class);
        // Checked cart line ids, comma-joined in order.
        assertEquals("1,2,3", order.getStringExtra("subid"));
        assertEquals("1", order.getStringExtra("operate"));
        // Id 0 clicks the whole shop row, which opens company 2; the T-shirt row's body opens
        // product 4.
        click(3, 0);
        assertEquals("2", started(ActivityCompany.class).getStringExtra("id"));
        click(4, R.id.rel_child_nomal);
        assertEquals("4", started(ActivityProductDetail.class).getStringExtra("id"));
    }

    @Test
    public void editChangesCountsWithinOneAndStockOnlyAfterTheServerAccepts() throws Exception {
        open();
        click(2, R.id.checkbox_child);
        tap(cart(), "编辑");
        assertTrue(view(cart(), "完成") != null && view(cart(), "删除") != null && view(cart(), "结算  (0)") == null);
        // Subtracting from a count of 1 is refused locally with a toast.
        at(1, R.id.lin_sub).performClick();
        assertEquals("不能再少了", lastToast());

        at(2, R.id.lin_add).performClick();
        // The count still reads 2 right after the click and turns 3 only once the server replies
        // "修改成功"; the total is then 19.90 × 3 = 59.70.
        assertEquals("2", count(2));
        waitFor("the new count", () -> count(2).equals("3") && "修改成功".equals(lastToast()));
        assertEquals("合计 59.70 / 结算  (1)", bar());

        EditText typed = at(4, R.id.tv_count_edit);
        typed.requestFocus();
        typed.setText("99");
        // Touching the row ends the typing; 99 exceeds stock, so the count is set to 30 once the
        // server accepts.
        at(4, R.id.rel_child_edit).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 50, 0));
        assertEquals("库存不足", lastToast());
        waitFor("the stock count", () -> count(4).equals("30") && "修改成功".equals(lastToast()));
        click(4, R.id.lin_add);
        assertEquals("库存不足", lastToast());

        // Removes the cable on the server only, so the app's next change to it is refused and its
        // count stays 3.
        call("apps/cart/del?token=member-token-1&id=2");
        at(2, R.id.lin_sub).performClick();
        waitFor("the refusal", () -> "购物车中没有该商品".equals(lastToast()));
        assertEquals("3", count(2));
    }

    @Test
    public void deletesCheckedLinesAfterAskingThenShowsTheEmptyCart() {
        open();
        tap(cart(), "结算  (0)");
        assertEquals("请选择要结算的商品", lastToast());
        tap(cart(), "编辑");
        tap(cart(), "删除");
        assertEquals("请选择要删除的商品", lastToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomDialog);

        click(1, R.id.checkbox_child);
        tap(cart(), "删除");
        Dialog ask = ShadowDialog.getLatestDialog();
        // The confirm dialog's texts are its message, "确定" and "取消"; cancelling keeps both lines
        // of shop 0.
        assertEquals("[是否刪除该商品？, 确定, 取消]", texts(ask.getWindow().getDecorView()).toString());
        tap(ask.getWindow().getDecorView(), "取消");
        assertFalse(ask.isShowing());
        assertEquals(2, list().getExpandableListAdapter().getChildrenCount(0));
        tap(cart(), "删除");
        // In this dialog button2 confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        waitFor("the delete", () -> "删除成功".equals(lastToast()));
        // In edit mode rows show "-", the count and "+" instead of names and prices.
        assertEquals("[华信数码专营店, -, 2, +, 云裳服饰旗舰店, -, 3, +, 颜色:黑色 尺码:M]", texts(list()).toString());

        tap(cart(), "全选");
        tap(cart(), "删除");
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        waitFor("the empty cart", () -> view(cart(), "购物车还是空的") != null);
        assertNull(view(cart(), "编辑"));
        // From the empty cart, "去逛逛" switches back to the first tab.
        tap(cart(), "去逛逛");
        assertTrue(home.getFragmentManager().findFragmentByTag("tab1").isVisible());
    }

    @Test
    public void checksAreClearedByAReloadAndTheButtonsRefuseAgain() {
        open();
        click(1, R.id.checkbox_child);
        click(2, R.id.checkbox_child);
        tap(home.getWindow().getDecorView(), "首页");
        tap(home.getWindow().getDecorView(), "购物车");
        // Leaving and re-entering the tab reloads the cart, which clears the checks made before.
        waitFor("the reload", () -> list().getChildCount() > 2 && !checked(2, R.id.checkbox_child));
        tap(cart(), "结算  (0)");
        assertEquals("请选择要结算的商品", lastToast());
        // A refused checkout starts no screen.
        assertNull(nextStarted());
        tap(cart(), "编辑");
        tap(cart(), "删除");
        assertEquals("请选择要删除的商品", lastToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomDialog);
    }

    @Test
    public void pullUpAppendsTheNextPageAndPullDownReloads() throws Exception {
        // A fifth cart line makes the cart span two pages.
        call("apps/cart/add?token=member-token-1&id=5&nums=1&specid=");
        open();
        assertEquals(2, list().getExpandableListAdapter().getGroupCount());
        drag(600, 300);
        waitFor("page 2", () -> list().getExpandableListAdapter().getChildrenCount(1) == 2);
        assertTrue(texts(list()).contains("法式碎花连衣裙"));
        drag(600, 300);
        // Pulling up past the last page keeps both groups and shows no empty-cart view.
        idle();
        idle();
        assertEquals(2, list().getExpandableListAdapter().getGroupCount());
        assertNull(view(cart(), "购物车还是空的"));

        call("apps/cart/add?token=member-token-1&id=11&nums=1&specid=");
        tap(cart(), "编辑");
        // drag returns false, so each poll that has not yet found the new item pulls down again.
        waitFor("the reload", () -> view(cart(), "中性笔12支装") != null || drag(100, 400));
        // After the reload, edit mode is over: "编辑" and an empty checkout button are shown.
        assertTrue(view(cart(), "编辑") != null && view(cart(), "结算  (0)") != null);
        assertEquals(1, list().getExpandableListAdapter().getGroupCount());

        call("apps/cart/del?token=member-token-1&id=1,2,3,4,5");
        drag(100, 400);
        waitFor("the empty cart", () -> view(cart(), "购物车还是空的") != null);
        assertNull(view(cart(), "编辑"));
    }
}
