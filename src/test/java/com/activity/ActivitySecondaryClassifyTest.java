/*
 * Robolectric tests of the secondary category screen. It is opened from a home category tile, from
 * a theme entry, or with a free-text cid that acts as a search. open builds the screen, runs the
 * looper four times and waits until rv_secondary has the expected number of children. The tests
 * check the grid and list layouts, square grid pictures sized from the window width and split
 * prices with ranges. They also check that rebinding a list row hides a stale range, and that
 * empty results show only the header.
 */
package com.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.AppTestBase;
import com.adapter.SecondaryClassifyListAdapter;
import com.entity.ProductEntity;

import org.junit.Test;
import org.obvaren.fzdzjy.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ActivitySecondaryClassifyTest extends AppTestBase {

    /**
     * The 1.1 s sleep after loading puts the first tap outside the period in which, as the
     * double-tap tests show, a repeated tap is ignored.
     */
    private static View home() throws InterruptedException {
        View root = Robolectric.buildActivity(ActivityMainHome.class).setup().get().getWindow().getDecorView();
        waitFor("the home page", () -> view(root, "华为畅享智能手机") != null);
        Thread.sleep(1100);
        return root;
    }

    /**
     * items is the child count to wait for. 0 is allowed and covers a search with no results.
     */
    private static ActivitySecondaryClassify open(Intent intent, int items) {
        ActivitySecondaryClassify screen = Robolectric.buildActivity(ActivitySecondaryClassify.class, intent).setup().get();
        for (int i = 0; i < 4; i++) {
            idle();
        }
        waitFor("the products", () -> list(screen.getWindow().getDecorView()).getChildCount() == items);
        return screen;
    }

    private static ViewGroup list(View root) {
        return root.findViewById(R.id.rv_secondary);
    }

    private static void assertDetail(String id) {
        Intent intent = nextStarted();
        assertEquals(ActivityProductDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
    }

    @Test
    public void showsACategoryFromTheHomePageInGridAndList() throws Exception {
        tap(home(), "食品茶饮");
        Intent started = nextStarted();
        assertEquals("3", started.getStringExtra("cid"));
        ActivitySecondaryClassify screen = open(started, 2);
        View root = screen.getWindow().getDecorView();
        assertEquals(Arrays.asList("返回", "商品列表", "列表", "每日坚果礼盒750g", "明前西湖龙井250g"), texts(root));
        Drawable picture = ((ImageView) list(root).getChildAt(0).findViewById(R.id.ivImage3)).getDrawable();
        // A grid picture is half the window width minus 6 px and square. For example, a 1080 px
        // window gives 534 × 534.
        assertEquals(root.getWidth() / 2 - 6, picture.getIntrinsicWidth());
        assertEquals(picture.getIntrinsicWidth(), picture.getIntrinsicHeight());
        tap(root, "明前西湖龙井250g");
        assertDetail("8");

        tap(root, "列表");
        // In list mode each price becomes "￥", the whole number and ".00". A "168.00,268.00" price
        // adds " - ￥", "268" and ".00" for the top of the range.
        assertEquals(Arrays.asList("返回", "商品列表", "网格", "每日坚果礼盒750g", "30日装 混合坚果", "￥", "89", ".00",
                "明前西湖龙井250g", "核心产区 手工炒制", "￥", "168", ".00", " - ￥", "268", ".00"), texts(root));
        tap(root, "每日坚果礼盒750g");
        assertDetail("7");
        tap(root, "网格");
        assertEquals(2, list(root).getChildCount());
        assertEquals("列表", texts(root).get(2));
        tap(root, "返回");
        assertTrue(screen.isFinishing());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aListRowBoundAgainToOnePriceHidesTheRange() {
        ProductEntity.ListBean.ProductListBean range = new ProductEntity.ListBean.ProductListBean();
        ProductEntity.ListBean.ProductListBean single = new ProductEntity.ListBean.ProductListBean();
        range.setPrice("168.00,268.00");
        single.setPrice("89.00");
        Context app = RuntimeEnvironment.getApplication();
        // The same view holder is bound first to the range row and then to the single-price row.
        // llPrice must end up hidden, so binding has to reset what an earlier item showed.
        RecyclerView.Adapter adapter = new SecondaryClassifyListAdapter(app, Arrays.asList(range, single));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.llPrice).getVisibility());
    }

    @Test
    public void takesThemesSearchedTextsAndEmptyResults() throws Exception {
        View home = home();
        ((View) home.findViewById(R.id.rv_them).getParent()).performClick();
        Intent started = nextStarted();
        // The theme block's click starts the screen with cid 901.
        assertEquals("901", started.getStringExtra("cid"));
        View root = open(started, 3).getWindow().getDecorView();
        tap(root, "列表");
        assertEquals(Arrays.asList("华为畅享智能手机", "大电池 长续航", "￥", "1299", ".00", " - ￥", "1599", ".00",
                "Type-C快充数据线1米", "66W快充 耐弯折", "￥", "19", ".90"), texts(root).subList(3, 16));

        // A cid that is not a category id works as search text. Here it matches the one product
        // whose title contains it.
        root = open(new Intent().putExtra("cid", "龙井"), 1).getWindow().getDecorView();
        assertEquals("明前西湖龙井250g", texts(root).get(3));

        root = open(new Intent().putExtra("cid", "没有这件商品"), 0).getWindow().getDecorView();
        tap(root, "列表");
        // With no match, list mode leaves only the back, title and layout-toggle labels.
        assertEquals(Arrays.asList("返回", "商品列表", "网格"), texts(root));
    }
}
