/*
 * Robolectric tests for the review screen, opened with an order id, company id and product id
 * list. They submit text through the screen's field and button, then check the toast, the review
 * stored by the test server and which screens finish or start. Successful posting, refusal for an
 * unknown sign-in token and keyboard hiding on an outside touch are each covered. The order
 * details screen is built before the review screen so the test can see whether a reply finishes
 * it.
 */
package com.activity;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.obvaren.fzdzjy.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityCommentTest extends AppTestBase {

    /**
     * Opens the review screen for order 9001 and company 1, with the given products as the
     * productid list.
     */
    private static ActivityComment open(String... products) {
        Intent intent = new Intent().putExtra("id", "9001").putExtra("companyid", "1")
                .putStringArrayListExtra("productid", new ArrayList<>(Arrays.asList(products)));
        return Robolectric.buildActivity(ActivityComment.class, intent).setup().get();
    }

    /**
     * Sets the review text and presses submit without idling, so callers decide how long to wait
     * for the reply.
     */
    private static void submit(ActivityComment comment, String text) {
        View root = comment.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.et)).setText(text);
        root.findViewById(R.id.rel_submit).performClick();
    }

    @Test
    public void postsTheReviewOfEachProductAndOpensTheOrders() throws Exception {
        // Built first so the test can tell whether a successful review finishes it.
        ActivityOrderDetails details = Robolectric.buildActivity(ActivityOrderDetails.class).setup().get();
        ActivityComment comment = open("1", "2");
        View root = comment.getWindow().getDecorView();
        assertEquals("发布评价", comment.<android.widget.Toolbar>findViewById(R.id.toolbar).getTitle().toString());

        // Empty text must be refused on the device, with no request sent.
        submit(comment, "");
        // Four idle rounds give any request a chance to run; the toast count then shows only the
        // hint was shown.
        for (int i = 0; i < 4; i++) {
            idle();
        }
        assertEquals("请输入意见", lastToast());
        assertEquals(1, ShadowToast.shownToastCount());

        submit(comment, "质量很好");
        waitFor("the reply", () -> "评价成功".equals(lastToast()));
        // Only the second submission reached the server, so exactly one review is stored.
        List<JSONObject> stored = server.comments();
        assertEquals(1, stored.size());
        JSONObject c = stored.get(0);
        assertEquals("9001", c.getString("order_id"));
        assertEquals("1", c.getString("company_id"));
        // One review carries parallel arrays, one element per product: the same text and a rating
        // of "3" for each of the two products.
        assertEquals("[\"1\",\"2\"]", c.getJSONArray("product_id").toString());
        assertEquals("[\"质量很好\",\"质量很好\"]", c.getJSONArray("content").toString());
        assertEquals("[\"3\",\"3\"]", c.getJSONArray("product_praise").toString());
        assertEquals("[]", c.getJSONArray("img").toString());
        assertEquals("3", c.getString("company_praise"));
        // A successful review finishes the order details screen and starts the orders screen.
        assertTrue(details.isFinishing());
        assertEquals(ActivityOrder.class.getName(), nextStarted().getComponent().getClassName());

        // The img view works as the back control and finishes the review screen.
        root.findViewById(R.id.img).performClick();
        assertTrue(comment.isFinishing());
    }

    @Test
    public void refusedReviewShowsTheHintAndStays() {
        // Built before the token change so its finishing state can be checked after the refusal.
        ActivityOrderDetails details = Robolectric.buildActivity(ActivityOrderDetails.class).setup().get();
        // A token the server does not know makes it refuse the review.
        signIn("unknown-token");
        submit(open("1"), "好");
        waitFor("the reply", () -> "请先登录".equals(lastToast()));
        // The refusal stores nothing, keeps the order details screen open and starts no activity.
        assertTrue(server.comments().isEmpty());
        assertFalse(details.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void touchOutsideTheTextHidesTheKeyboard() {
        ActivityComment comment = open("1");
        EditText et = comment.findViewById(R.id.et);
        InputMethodManager imm = (InputMethodManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard for the text field so the touch has something to hide.
        imm.showSoftInput(et, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        long now = SystemClock.uptimeMillis();
        // A touch down at (5, 400) on the container outside the text field must hide the keyboard.
        comment.findViewById(R.id.rel).dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 400, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());
        // Hiding the keyboard leaves focus on the text field.
        assertTrue(et.isFocused());
    }
}
