/*
 * Robolectric tests of the product detail page against the test server. They cover the spec dialog
 * and its hold-to-repeat counter, adding to the cart and buying, the promotion layout and the
 * collect toggle. They also cover sharing, chat and phone actions, pictures, links and back
 * handling in the content web view. open takes a product id or a ready intent and waits until the
 * company name is filled in. dialog and menu give the newest dialog or popup root, and started
 * checks the next started activity and returns its extras.
 */
package com.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.AppTestBase;
import com.common.LSharePreference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.obvaren.fzdzjy.R;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ActivityProductDetailTest extends AppTestBase {

    /**
     * A String becomes the "id" extra and an Intent is used as it is. Any other type fails the
     * cast.
     */
    private static ActivityProductDetail open(Object id) {
        Intent intent = id instanceof Intent ? (Intent) id : new Intent().putExtra("id", (String) id);
        ActivityProductDetail a = Robolectric.buildActivity(ActivityProductDetail.class, intent).setup().get();
        waitFor("the detail", () -> ((TextView) a.findViewById(R.id.companyName)).length() > 0);
        return a;
    }

    private static View root(String id) {
        return open(id).getWindow().getDecorView();
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * The overflow menu is a popup, not a dialog, so after the click the newest view in
     * WindowManagerGlobal's private mViews list is taken as its root.
     */
    private static View menu(View root) {
        root.findViewById(R.id.ivFunction).performClick();
        List<View> views = ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        return views.get(views.size() - 1);
    }

    private static Bundle started(Class<?> cls) {
        Intent i = nextStarted();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i.getExtras();
    }

    private String url(String rel) {
        return server.getBaseUrl() + rel;
    }

    private String get(String rel) throws Exception {
        return new String(new URL(url(rel)).openStream().readAllBytes(), "UTF-8");
    }

    /**
     * ACTION_DOWN starts the button repeating until et_num reads count. extraRounds more looper
     * runs then test a limit, and the closing event (UP or CANCEL), a 400 ms sleep and an idle
     * check that nothing changes after release. In the spec test, holding btn_l with ten extra
     * rounds still reads "1", so the count stops at 1.
     */
    private static void hold(View d, int button, String count, int extraRounds, int end) throws Exception {
        TextView num = d.findViewById(R.id.et_num);
        d.findViewById(button).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        waitFor("the count " + count, () -> num.getText().toString().equals(count));
        for (int i = 0; i < extraRounds; i++) {
            idle();
        }
        d.findViewById(button).dispatchTouchEvent(MotionEvent.obtain(0, 0, end, 0, 0, 0));
        Thread.sleep(400);
        idle();
        assertEquals(count, num.getText().toString());
    }

    private static void toast(String text) {
        waitFor(text, () -> text.equals(lastToast()));
    }

    /**
     * Gives the resource id behind the collect icon, which is ic_shoucangs in one state and
     * ic_shoucang in the other.
     */
    private static int icon(View root) {
        return shadowOf(root.findViewById(R.id.ivshoucang).getBackground()).getCreatedFromResId();
    }

    private static void collect(View root, String toast, int icon) {
        tap(root, "收藏");
        toast(toast);
        assertEquals(icon, icon(root));
    }

    @Test
    public void choosesSpecAddsToCartAndBuys() throws Exception {
        View root = root("1");
        assertEquals(List.of("华为畅享智能手机", "分享", "￥1299.00", "1799.00", "320", "50"),
                texts(root).subList(0, 6));
        assertTrue(texts(root).containsAll(List.of("华信数码专营店", "深圳市福田区华强北路1号", "Type-C快充数据线1米")));

        tap(root, "选择规格数量");
        View d = dialog();
        // When the dialog opens, the first color and the first memory option are already checked.
        assertTrue(((CheckedTextView) view(d, "幻夜黑")).isChecked() && ((CheckedTextView) view(d, "6G+128G")).isChecked());
        tap(d, "极光蓝");
        tap(d, "8G+256G");
        // Picking the second color and memory updates the dialog header to price 1599.00, stock 5
        // and the chosen values.
        assertEquals(List.of("选择规格", "￥1599.00", "库存：5", "颜色:极光蓝 内存:8G+256G"), texts(d).subList(0, 4));
        hold(d, R.id.btn_r, "3", 0, MotionEvent.ACTION_UP);
        hold(d, R.id.btn_l, "1", 10, MotionEvent.ACTION_UP);
        tap(d, "确定");
        assertTrue(texts(root).contains("已选颜色:极光蓝 内存:8G+256G"));

        tap(root, "加入购物车");
        // Add-to-cart reopens the same dialog view d. Releasing with ACTION_CANCEL must stop the
        // counter just as ACTION_UP does.
        hold(d, R.id.btn_r, "2", 0, MotionEvent.ACTION_CANCEL);
        tap(d, "确定");
        toast("加入购物车成功");
        // Reads the member's cart straight from the server to confirm that quantity 2 and spec id
        // 1004 were sent.
        assertTrue(get("apps/cart/index?token=member-token-1").contains("\"nums\":\"2\",\"specid\":\"1004\""));

        tap(root, "立即购买");
        tap(d, "确定");
        // The joined string is id 1, nums 1, operate 2 and specid 1004, so buy-now keeps the
        // chosen spec while sending a quantity of 1.
        Bundle b = started(ActivityConfirmOrder.class);
        assertEquals("1 1 2 1004", b.getString("id") + " " + b.getString("nums") + " "
                + b.getString("operate") + " " + b.getString("specid"));
    }

    @Test
    public void promotionSingleSpecAndNoSpec() throws Exception {
        // Product 5 is on promotion. Sale price, original price, sold and remaining counts and a
        // countdown starting with days come before the title, and the market price view is hidden.
        View root = root("5");
        assertEquals(List.of("￥149.00", "￥299.00", "已售 ", "430", "剩余 ", "60", "距结束还剩"), texts(root).subList(0, 7));
        assertTrue(texts(root).get(7).startsWith("2天 "));
        assertEquals(List.of("法式碎花连衣裙", "分享", "选择规格数量"), texts(root).subList(8, 11));
        assertEquals(View.GONE, root.findViewById(R.id.tvmPrice).getVisibility());
        tap(root, "加入购物车");
        // This product's dialog hides the spec rows, and confirming adds it to the cart straight
        // away.
        assertEquals(View.GONE, dialog().findViewById(R.id.guigeline).getVisibility());
        tap(dialog(), "确定");
        toast("加入购物车成功");

        View shoes = root("6");
        tap(shoes, "选择规格数量");
        View d = dialog();
        tap(d, "41");
        assertEquals(List.of("选择规格", "￥239.00", "库存：9", "尺码:41 "), texts(d).subList(0, 4));
        // The shoes have only a size attribute, so the tag_Top group is hidden and the spec line
        // ends with a space after the size.
        assertEquals(View.GONE, d.findViewById(R.id.tag_Top).getVisibility());
        // A recommended product opened and left meanwhile must not take over this page's tags.
        tap(shoes, "法式碎花连衣裙");
        open(nextStarted()).finish();
        tap(shoes, "选择规格数量");
        tap(d, "42");
        // tv_type shows 42 from the shoe's size list, so this dialog kept its own tags after the
        // dress page was opened and finished.
        assertEquals("尺码:42 ", ((TextView) d.findViewById(R.id.tv_type)).getText().toString());

        // Empties product 9's carousel in the test server's private products map. The page must
        // still render with no pictures.
        ReflectionHelpers.<Map<String, JSONObject>>getField(server, "products").get("9").put("carousel", new JSONArray());
        assertTrue(texts(root("9")).contains("麦饭石不粘炒锅32cm"));
    }

    @Test
    public void collectFollowsTheServer() throws Exception {
        View root = root("3");
        // Product 3 starts in the ic_shoucangs state, and each tap flips the icon according to the
        // server's reply.
        assertEquals(R.mipmap.ic_shoucangs, icon(root));
        collect(root, "取消收藏成功", R.mipmap.ic_shoucang);
        collect(root, "收藏成功", R.mipmap.ic_shoucangs);
        get("apps/general/collectDel?token=member-token-1&type=2&id=3");
        collect(root, "您还没有收藏", R.mipmap.ic_shoucangs);

        // With an empty token, the icon starts as ic_shoucang. Cart and buy-now only show the
        // login toast: no new dialog replaces the loading one and no activity starts.
        signIn("");
        root = root("3");
        assertEquals(R.mipmap.ic_shoucang, icon(root));
        Dialog loading = ShadowDialog.getLatestDialog();
        tap(root, "加入购物车");
        tap(root, "立即购买");
        assertEquals("请先登录", lastToast());
        assertSame(loading, ShadowDialog.getLatestDialog());
        assertNull(nextStarted());
    }

    @Test
    public void sharesChatsAndCalls() {
        ActivityProductDetail a = open("1");
        View root = a.getWindow().getDecorView();
        tap(root, "分享");
        tap(dialog(), "微信");
        // Sharing goes through a chooser whose EXTRA_INTENT carries the title as subject and the
        // short title, a newline and the product URL as text.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("华为畅享智能手机|大电池 长续航\n" + url("m/product_detail?id=1"),
                send.getStringExtra(Intent.EXTRA_SUBJECT) + "|" + send.getStringExtra(Intent.EXTRA_TEXT));
        toast("分享成功啦");
        tap(root, "分享");
        tap(dialog(), "复制链接");
        assertEquals(url("m/product_detail?id=1"), ((ClipboardManager) a.getSystemService("clipboard"))
                .getPrimaryClip().getItemAt(0).getText().toString());
        tap(root, "分享");
        tap(dialog(), "发布到圈子");
        Bundle b = started(ActivityFriendCiclePublish.class);
        assertEquals("1 2", b.getString("data_id") + " " + b.getStringArrayList("list").size());

        tap(root, "客服");
        Uri chat = nextStarted().getData();
        assertEquals("c_1 华信数码专营店", chat.getQueryParameter("targetId") + " " + chat.getQueryParameter("title"));
        // Once the stored "rid" is set to c_1, the service button opens the conversation list
        // instead of a single chat.
        LSharePreference.getInstance(a).setString("rid", "c_1");
        tap(root, "客服");
        assertEquals("rong://conversationlist", nextStarted().getDataString());
        tap(menu(root), "消息");
        assertEquals("rong://conversationlist", nextStarted().getDataString());
        tap(menu(root), "首页");
        started(ActivityMainHome.class);
        // The menu's service entry asks for confirmation first, then starts ACTION_CALL with the
        // shop's number.
        tap(menu(root), "客服");
        tap(dialog(), "确定");
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL + " tel:0755-88886666", call.getAction() + " " + call.getDataString());

        // Product 9's shop has no phone number, so only a toast appears and nothing starts.
        tap(menu(root("9")), "客服");
        toast("暂未开通客服电话");
        assertNull(nextStarted());
    }

    @Test
    public void opensCompanyProductsPicturesAndGoesBack() {
        ActivityProductDetail a = open("1");
        View root = a.getWindow().getDecorView();
        tap(root, "商铺");
        assertEquals("1", started(ActivityCompany.class).getString("id"));
        tap(root, "华信数码专营店");
        assertEquals("1", started(ActivityCompany.class).getString("id"));
        tap(root, "14英寸轻薄笔记本电脑");
        assertEquals("3", started(ActivityProductDetail.class).getString("id"));
        // Three seconds of main-looper time let the image cycle view's timed work run before child
        // 1 of its pager is clicked. That child maps to p1-b.png in the list passed to the
        // previewer.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((ViewGroup) ((ViewGroup) root.findViewById(R.id.imagecycleview)).getChildAt(0)).getChildAt(1).performClick();
        Bundle b = started(ActivityImageWebPerview.class);
        assertEquals(url("img/p1-b.png"), b.getStringArrayList("list").get(b.getInt("position")));

        WebView web = root.findViewById(R.id.webView);
        String page = url("m/product_content?id=1"), link = url("m/product_detail?id=1");
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // A URL with flag=clickimg is taken over to open the previewer at the given index: index 1
        // is p1-d2.png. A plain link is loaded in the web view instead.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://img.m.example/?flag=clickimg&index=1");
        b = started(ActivityImageWebPerview.class);
        assertEquals(url("img/p1-d2.png"), b.getStringArrayList("list").get(b.getInt("position")));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        // With two history entries, the first back press calls goBack once and keeps the activity.
        // The second press finishes it, and the volume key before them triggers nothing.
        shadowOf(web).pushEntryToHistory(page);
        shadowOf(web).pushEntryToHistory(link);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        back(a);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(a.isFinishing());
        back(a);
        assertTrue(a.isFinishing());
    }

    private static void back(ActivityProductDetail a) {
        // Both the down and the up event are sent, as a real key press would send them.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
