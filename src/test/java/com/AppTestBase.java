/*
 * Base for the Robolectric screen tests: a JUnit before-hook starts a fresh ShopServer, points
 * Constant.URL at it and stores the sign-in values, and an after-hook stops it. Helpers let
 * network callbacks reach the main thread, find visible TextViews by their text, tap them and read
 * the latest toast or the next started activity. Because Constant.URL is set per test, a screen
 * must be built after startServer runs.
 */
package com;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.Constant;
import com.common.LSharePreference;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.obvaren.fzdzjy.server.ShopServer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh server replacement, with the sample member signed in (its token stored, the
 * stand-in for the sign-in service).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Recreated for every test; subclasses read its stored data or reach into its catalog.
     */
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer();
        // Whatever address start returns becomes the base URL the app's requests use.
        Constant.URL = server.start();
        // Default sign-in; a test calls signIn again with another token to act as a different
        // member.
        signIn("member-token-1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Writes the token and a fixed rid into the app's shared preferences, where requests read
     * them.
     */
    protected static void signIn(String token) {
        LSharePreference.getInstance(RuntimeEnvironment.getApplication()).setString("token", token);
        LSharePreference.getInstance(RuntimeEnvironment.getApplication()).setString("rid", "rid-1001");
    }

    /** Lets OkHttp threads and the main looper run until the condition holds (at most 15 s). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Deadline of 15000 ms of wall-clock time from the first check.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            // Checked before each wait, so a condition that is already true returns with no idle
            // at all.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Each round sleeps 50 ms for background threads and then advances the main looper, so
            // a reply posted back to the main thread gets delivered.
            idle();
        }
    }

    protected static void idle() {
        try {
            // Real sleep gives OkHttp worker threads time to finish a request.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // Rethrown unchecked so callers need no throws clause.
            throw new RuntimeException(e);
        }
        // Runs main-looper tasks due within the next 250 ms of virtual time, including delayed
        // posts.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    /** The texts of the visible TextViews below the view, in layout order. */
    protected static List<String> texts(View view) {
        // Pre-order depth-first walk: a parent's own text comes before its children's, and
        // siblings follow child index order.
        List<String> out = new ArrayList<>();
        collect(view, out, null);
        return out;
    }

    /** The visible TextView that shows exactly this text. */
    protected static TextView view(View root, String text) {
        // Reuses collect for the view list and discards the text list.
        List<TextView> found = new ArrayList<>();
        collect(root, new ArrayList<>(), found);
        // Returns the first match in layout order, so if two views show the same text the earlier
        // one wins.
        for (TextView t : found) {
            if (t.getText().toString().equals(text)) {
                return t;
            }
        }
        // Null when no visible TextView shows the text exactly; callers assert on this to check a
        // text is gone.
        return null;
    }

    /**
     * Fills out with texts and, when views is non-null, fills views with the matching TextViews at
     * the same positions.
     */
    private static void collect(View view, List<String> out, List<TextView> views) {
        // A hidden or gone view is skipped together with its whole subtree, even children marked
        // visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out, so positions in the result count only views with text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
            if (views != null) {
                views.add((TextView) view);
            }
        }
        // Recurses into every child; any ViewGroup is descended, including a TextView subclass
        // that is also a group.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, views);
            }
        }
    }

    /** Taps the visible view that shows this text, or the nearest clickable view around it. */
    protected static void tap(View root, String text) {
        // Looks only at visible views with this exact text.
        View v = view(root, text);
        assertNotNull("no view shows " + text + " in " + texts(root), v);
        // Walks up from the TextView to the first ancestor with a click listener; the walk stops
        // at the decor view, whose parent is not a View.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // If no listener was found, performClick runs on the topmost View reached and nothing
        // reacts.
        v.performClick();
        // Lets any request or screen change started by the click run.
        idle();
    }

    /**
     * Text of the most recently shown toast, or null when none has been shown.
     */
    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Consumes the next intent from the application's started-activity queue, so each call returns
     * a later one and null once the queue is empty.
     */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
