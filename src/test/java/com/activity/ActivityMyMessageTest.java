/*
 * Robolectric tests of the site message list, reached from the home page's message icon. row
 * climbs from a shown text to the list row holding it, so badge and box can read that message's
 * tv_read background and checkbox. The tests cover unread and read badges and the checkboxes that
 * edit mode reveals. They also cover the static SiteMessageAdapter.mDataId list that follows check
 * and uncheck clicks, deletion followed by a reload, and refreshData. Finally they cover the toast
 * for an empty selection and a token the server rejects.
 */
package com.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.AppTestBase;
import com.adapter.SiteMessageAdapter;
import com.entity.SiteMessageEntity;

import org.junit.Test;
import org.obvaren.fzdzjy.R;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityMyMessageTest extends AppTestBase {

    /**
     * Goes the way a user does: the home icon's click starts an intent, and that intent builds
     * ActivityMyMessage. The wait ends once a known message is listed.
     */
    private ActivityMyMessage open() {
        ActivityMainHome home = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        View homeRoot = home.getWindow().getDecorView();
        waitFor("the home page", () -> view(homeRoot, "华为畅享智能手机") != null);
        homeRoot.findViewById(R.id.Ivmessage).performClick();
        ActivityMyMessage messages = Robolectric.buildActivity(ActivityMyMessage.class, nextStarted()).setup().get();
        View root = messages.getWindow().getDecorView();
        waitFor("the messages", () -> view(root, "您的订单已发货，请注意查收。") != null);
        return messages;
    }

    /**
     * The text must be inside a row of lv_message. The loop stops at the view whose parent is the
     * list, which is the row itself.
     */
    private static View row(ActivityMyMessage messages, String text) {
        View v = view(messages.getWindow().getDecorView(), text);
        while (v.getParent() != messages.findViewById(R.id.lv_message)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Gives the drawable resource id the badge background was inflated from, which tells the
     * unread style from the gray read style.
     */
    private static int badge(ActivityMyMessage messages, String text) {
        return shadowOf(row(messages, text).findViewById(R.id.tv_read).getBackground()).getCreatedFromResId();
    }

    private static CheckBox box(ActivityMyMessage messages, String text) {
        return row(messages, text).findViewById(R.id.cbx);
    }

    @Test
    public void listsMessagesAndDeletesTheCheckedOnes() {
        ActivityMyMessage messages = open();
        View root = messages.getWindow().getDecorView();
        assertNotNull(view(root, "2024-05-20 10:12"));
        assertEquals(R.drawable.bg_fragmentmy_message, badge(messages, "您的订单已发货，请注意查收。"));
        assertEquals(R.drawable.bg_fragmentmy_message_gray, badge(messages, "欢迎注册成为会员！"));
        assertEquals(View.GONE, box(messages, "欢迎注册成为会员！").getVisibility());

        tap(root, "编辑");
        assertEquals(View.VISIBLE, box(messages, "欢迎注册成为会员！").getVisibility());
        // Checking three messages and then unchecking the first leaves only the other two, in the
        // order they were checked: ids "3" and "4".
        box(messages, "您的订单已发货，请注意查收。").performClick();
        box(messages, "欢迎注册成为会员！").performClick();
        box(messages, "您的评价已审核通过。").performClick();
        box(messages, "您的订单已发货，请注意查收。").performClick();
        assertEquals(Arrays.asList("3", "4"), SiteMessageAdapter.mDataId);

        tap(root, "删除");
        // Deleting sends ids 3 and 4 and reloads. Afterwards 2 of the 4 messages remain and the
        // selection list is empty again.
        waitFor("the reload", () -> view(root, "欢迎注册成为会员！") == null);
        assertNull(view(root, "您的评价已审核通过。"));
        assertNotNull(view(root, "您的订单已发货，请注意查收。"));
        assertEquals(2, ((ListView) messages.findViewById(R.id.lv_message)).getAdapter().getCount());
        assertTrue(SiteMessageAdapter.mDataId.isEmpty());
    }

    @Test
    public void refreshDataShowsAndChecksTheNewList() {
        ActivityMyMessage messages = open();
        ListView list = messages.findViewById(R.id.lv_message);
        SiteMessageAdapter adapter = (SiteMessageAdapter) list.getAdapter();
        // The data is swapped for the last item alone, so edit mode shows one row, and checking it
        // records that item's own message_id.
        SiteMessageEntity.ListBean.SiteMessageBean last = adapter.getItem(adapter.getCount() - 1);
        adapter.refreshData(new ArrayList<>(Arrays.asList(last)));
        tap(messages.getWindow().getDecorView(), "编辑");
        assertEquals(1, list.getChildCount());
        box(messages, last.getMessage()).performClick();
        assertEquals(Arrays.asList(last.getMessage_id()), SiteMessageAdapter.mDataId);
    }

    @Test
    public void deleteWithNothingCheckedSendsNothing() {
        ActivityMyMessage messages = open();
        View root = messages.getWindow().getDecorView();
        tap(root, "编辑");
        tap(root, "删除");
        assertEquals("请选择要删除的消息", lastToast());
        // Extra looper rounds give any request time to finish. A single toast and the unchanged
        // count of 4 show that no delete or reload happened.
        for (int i = 0; i < 4; i++) {
            idle();
        }
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(4, ((ListView) messages.findViewById(R.id.lv_message)).getAdapter().getCount());
    }

    @Test
    public void unknownTokenShowsTheServersHint() {
        // With a token the server does not know, the screen shows the server's login hint as a
        // toast and never sets a list adapter.
        signIn("unknown-token");
        ActivityMyMessage messages = Robolectric.buildActivity(ActivityMyMessage.class).setup().get();
        waitFor("the hint", () -> "请先登录".equals(lastToast()));
        assertNull(((ListView) messages.findViewById(R.id.lv_message)).getAdapter());
    }
}
