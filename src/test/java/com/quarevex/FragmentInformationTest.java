/*
 * Robolectric tests for the news tab of the main screen, run against the test server that
 * AppTestBase holds as `server`. Three helpers do most of the work: newsTab opens the tab, rows
 * flattens the recycler view to its texts, and started pops the next launched intent and checks
 * its target screen and "id" extra. The tests cover the first load, paging by pull-up, reloading
 * by pull-down, error and failure toasts, and where each carousel picture leads. Some tests change
 * the server's "data" JSON or Constant.URL to cause an empty carousel, an error code or a
 * connection failure.
 */
package com.quarevex;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.AppTestBase;
import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityCompany;
import com.activity.ActivityInformationDetails;
import com.activity.ActivityInformations;
import com.activity.ActivityMainHome;
import com.activity.ActivityProductDetail;
import com.activity.ActivityWeb;
import com.common.Constant;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.obvaren.fzdzjy.R;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FragmentInformationTest extends AppTestBase {

    /**
     * Builds a fresh main activity and taps the "资讯" label, then looks the fragment up by its
     * "tab2" tag; the lookup comes after the tap that selects the tab.
     */
    private View newsTab() {
        ActivityMainHome home = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        tap(home.getWindow().getDecorView(), "资讯");
        return home.getFragmentManager().findFragmentByTag("tab2").getView();
    }

    /**
     * Texts of every view under the recycler view, in view order, as one flat list; sizes such as
     * 10, 20 and 24 below count these texts.
     */
    private static List<String> rows(View news) {
        return texts(news.findViewById(R.id.recyclerview));
    }

    /**
     * A null id skips the extra check, for screens whose intent the test inspects in other ways.
     */
    private static Intent started(Class<?> screen, String id) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (id != null) {
            assertEquals(id, intent.getStringExtra("id"));
        }
        return intent;
    }

    @Test
    public void showsTheNewsInTheTabAndFromTheMarquee() throws Exception {
        View news = newsTab();
        waitFor("the news", () -> rows(news).size() == 10);
        assertEquals(List.of("电子信息产业一季度增长稳中有升", "2024-05-20 09:30", "新版电子商务经营规范发布"), rows(news).subList(0, 3));
        // The carousel's first text is the same headline that opens the list.
        assertEquals("电子信息产业一季度增长稳中有升", texts(news.findViewById(R.id.iamge_cycle_view)).get(0));
        tap(news, "新版电子商务经营规范发布");
        started(ActivityInformationDetails.class, "2");

        // getRootView reaches the activity's decor view, where the bottom tab "首页" lives.
        View home = news.getRootView();
        tap(home, "首页");
        // A real wait of over a second before reading the first text of viewfli on the home tab.
        Thread.sleep(1100);
        view(home, texts(home.findViewById(R.id.viewfli)).get(0)).performClick();
        // Builds the list screen from the very intent the click started, so it gets exactly those
        // extras.
        View screen = Robolectric.buildActivity(ActivityInformations.class, started(ActivityInformations.class, null))
                .setup().get().getWindow().getDecorView();
        waitFor("the list", () -> view(screen, "新茶上市 龙井收购价平稳") != null);
        assertEquals(rows(news), rows(screen));
    }

    /**
     * Scrolls the refresh layout's first child far down, then pulls with a negative distance,
     * which these tests use to ask for the next page; a positive distance reloads instead.
     */
    private static void pullUp(View refresh) {
        ((ViewGroup) refresh).getChildAt(0).scrollTo(0, 100000);
        FragmentHome1Test.pull(refresh, -600);
    }

    @Test
    public void pullUpAppendsPagesUntilAnEmptyOneAndPullDownReloads() throws Exception {
        View news = newsTab();
        waitFor("page 1", () -> rows(news).size() == 10);
        View refresh = news.findViewById(R.id.refresh);
        pullUp(refresh);
        waitFor("page 2", () -> rows(news).size() == 20);
        pullUp(refresh);
        // Page 3 adds only 4 texts (20 to 24), so it is a short page.
        waitFor("page 3", () -> rows(news).size() == 24);
        assertEquals("网络交易监督管理办法要点", rows(news).get(22));
        tap(news, "快充配件国家标准征求意见");
        started(ActivityInformationDetails.class, "7");

        pullUp(refresh);
        // A fourth pull gets an empty page: it toasts "没数据了！", keeps all 24 texts and leaves the
        // carousel visible.
        waitFor("the empty page", () -> "没数据了！".equals(lastToast()));
        assertEquals(24, rows(news).size());
        assertEquals(View.VISIBLE, news.findViewById(R.id.iamge_cycle_view).getVisibility());
        // After the toast is cleared, one more pull-up followed by eight idle rounds must show no
        // toast at all.
        ShadowToast.reset();
        pullUp(refresh);
        for (int i = 0; i < 8; i++) {
            idle();
        }
        assertNull(lastToast());

        ((ViewGroup) refresh).getChildAt(0).scrollTo(0, 0);
        FragmentHome1Test.pull(refresh, 600);
        waitFor("page 1 again", () -> rows(news).size() == 10);

        View carousel = news.findViewById(R.id.iamge_cycle_view);
        // Reads the mutable JSON the test server answers from; emptying "news_carousel" hides the
        // carousel on the next reload, and putting the saved pictures back shows it again.
        JSONObject data = ReflectionHelpers.getField(server, "data");
        JSONArray pictures = data.getJSONArray("news_carousel");
        data.put("news_carousel", new JSONArray());
        FragmentHome1Test.pull(refresh, 600);
        waitFor("no carousel", () -> carousel.getVisibility() == View.GONE);
        data.put("news_carousel", pictures);
        FragmentHome1Test.pull(refresh, 600);
        waitFor("the carousel again", () -> carousel.getVisibility() == View.VISIBLE);
    }

    @Test
    public void anErrorCodeToastsItsHint() {
        // A "v0/" base gets an error code from the server; its hint "接口不存在" is toasted and no rows
        // are added.
        Constant.URL = server.getBaseUrl() + "v0/";
        View news = newsTab();
        waitFor("the hint", () -> ShadowToast.showedToast("接口不存在"));
        assertEquals(0, rows(news).size());
    }

    @Test
    public void aFailedPullToastsAndEndsThePull() {
        View news = newsTab();
        waitFor("the news", () -> rows(news).size() == 10);
        View row = view(news, "新版电子商务经营规范发布");
        String base = Constant.URL;
        // Nothing listens on port 9 of the loopback address, so the pull fails with "网络连接失败".
        Constant.URL = "http://127.0.0.1:9/";
        FragmentHome1Test.pull(news.findViewById(R.id.refresh), 600);
        waitFor("the failure", () -> "网络连接失败".equals(lastToast()));
        Constant.URL = base;
        FragmentHome1Test.pull(news.findViewById(R.id.refresh), 600);
        // Compares identity: a new view for the same title shows that the second pull ran, which
        // needs the failed pull to have ended.
        waitFor("the reload", () -> view(news, "新版电子商务经营规范发布") != row);
    }

    @Test
    public void carouselPicturesOpenTheScreenTheirUrlNames() throws Exception {
        View news = newsTab();
        waitFor("the news", () -> rows(news).size() == 10);
        // The carousel's first child holds one view per picture; the 5 pictures open news 1, buy
        // request 1, company 2, product 5 and a web page.
        ViewGroup pictures = (ViewGroup) ((ViewGroup) news.findViewById(R.id.iamge_cycle_view)).getChildAt(0);
        assertEquals(5, pictures.getChildCount());
        pictures.getChildAt(0).performClick();
        started(ActivityInformationDetails.class, "1");
        pictures.getChildAt(1).performClick();
        started(ActivityAsToBuyDetail.class, "1");
        pictures.getChildAt(2).performClick();
        started(ActivityCompany.class, "2");
        pictures.getChildAt(3).performClick();
        started(ActivityProductDetail.class, "5");
        pictures.getChildAt(4).performClick();
        Intent web = started(ActivityWeb.class, null);
        // The web screen gets the server's "m/page?name=about" URL and loads it in web_view
        // unchanged.
        assertEquals(server.getBaseUrl() + "m/page?name=about", web.getStringExtra("url"));
        WebView page = Robolectric.buildActivity(ActivityWeb.class, web).setup().get().findViewById(R.id.web_view);
        assertEquals(web.getStringExtra("url"), shadowOf(page).getLastLoadedUrl());

        // With the server's carousel emptied, paging to page 2 leaves the old picture views in
        // place, and picture 3 still opens product 5.
        ReflectionHelpers.<JSONObject>getField(server, "data").put("news_carousel", new JSONArray());
        pullUp(news.findViewById(R.id.refresh));
        waitFor("page 2", () -> rows(news).size() == 20);
        pictures.getChildAt(3).performClick();
        started(ActivityProductDetail.class, "5");
    }
}
