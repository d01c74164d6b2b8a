/*
 * Robolectric tests of the "我的" tab (fragment tag "tab4") and of MemberModel.LoadAllOrder, run
 * against the AppTestBase server. openMy waits for the home tab to show a product before switching
 * tabs, and shown reads a TextView's text. The tests check the member's name, message count and
 * head picture, a reload when the tab is shown again after a delete on the server, and the hint
 * shown for an unknown token.
 */
package com.quarevex;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.AppTestBase;
import com.activity.ActivityMainHome;
import com.zalmevan.OnLoadCompleteListener;
import com.zalmevan.model.MemberModel;

import org.junit.Test;
import org.obvaren.fzdzjy.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FragmentMyTest extends AppTestBase {

    /**
     * Waits for a home product title so the first tab has finished loading before "我的" is tapped.
     */
    private static View openMy() {
        ActivityMainHome home = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        View root = home.getWindow().getDecorView();
        waitFor("the home page", () -> view(root, "华为畅享智能手机") != null);
        tap(root, "我的");
        return home.getFragmentManager().findFragmentByTag("tab4").getView();
    }

    private static String shown(View my, int id) {
        return ((TextView) my.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMemberAndReloadsWhenShownAgain() throws Exception {
        View my = openMy();
        ImageView head = my.findViewById(R.id.ivHead);
        waitFor("the member", () -> shown(my, R.id.tv_username).equals("张晓明"));
        assertEquals("2", shown(my, R.id.TvNum));
        // Done only once the ImageView holds a decoded bitmap 96 pixels wide.
        waitFor("the head picture", () -> head.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 96);

        // Deletes message 1 on the server directly, behind the app's back; leaving and re-entering
        // the tab must then drop the count from 2 to 1.
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl()
                + "apps/member/messageDel?token=member-token-1&id=1").openConnection();
        assertEquals(200, c.getResponseCode());
        View root = my.getRootView();
        tap(root, "首页");
        tap(root, "我的");
        waitFor("the new count", () -> shown(my, R.id.TvNum).equals("1"));
    }

    @Test
    public void loadAllOrderHandsTheReplyToItsListener() {
        // A one-slot array lets the anonymous listener store the reply, which waitFor then polls.
        String[] reply = new String[1];
        new MemberModel(RuntimeEnvironment.getApplication()).LoadAllOrder(new OnLoadCompleteListener() {
            @Override
            public void onLoadRequest(String text) {
                reply[0] = text;
            }

            @Override
            public void onLoadError(String text) {
            }

            @Override
            public void onLoadComplete(Object text) {
            }
        });
        waitFor("the reply", () -> reply[0] != null);
        assertTrue(reply[0].contains("张晓明"));
    }

    @Test
    public void unknownTokenShowsTheServersHint() {
        // With an unknown token the server's hint "请先登录" shows both as the user name and as a
        // toast, and the count stays "0".
        signIn("unknown-token");
        View my = openMy();
        waitFor("the hint", () -> shown(my, R.id.tv_username).equals("请先登录"));
        assertEquals("请先登录", lastToast());
        assertEquals("0", shown(my, R.id.TvNum));
    }
}
