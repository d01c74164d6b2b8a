/*
 * Main screen with a bottom bar. Four fragment pages share one container: they are added once with
 * the tags tab1 to tab4, and after that a switch shows one page and hides the others. The 1-based
 * current page sets the tab colors and is saved in the instance state. On recreation the fragments
 * are found again by tag instead of being added a second time. The classify tab opens a separate
 * activity, and the static mMainHomeActivity lets other screens call switchFragment on this
 * instance.
 */
package com.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.BaseActivity;
import com.quarevex.FragmentHome1;
import com.quarevex.FragmentInformation;
import com.quarevex.FragmentMy;
import com.quarevex.FragmentShoppingCart;

import org.obvaren.fzdzjy.R;

/**
 * 首页：底部 首页/分类/资讯/购物车/我的。四个页面只添加一次，之后用 hide/show 切换，
 * 各页面靠 onHiddenChanged 刷新（购物车再次显示时重新加载）。
 */
public class ActivityMainHome extends BaseActivity {
    /**
     * Set in onCreate to the most recently created instance, so other screens can reach
     * switchFragment; nothing in this class clears it.
     */
    public static ActivityMainHome mMainHomeActivity;
    private static final int COLOR_SELECTED = 0xffe4393c;
    private static final int COLOR_NORMAL = 0xff666666;
    /**
     * Index i holds page i + 1 and uses the tag "tab" + (i + 1); tabs below use the same order.
     */
    private Fragment[] fragments = new Fragment[4];
    private TextView[] tabs = new TextView[4];
    /**
     * 当前页面，从 1 开始：1 首页，2 资讯，3 购物车，4 我的
     */
    private int current = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_main_home);
        mMainHomeActivity = this;
        tabs[0] = (TextView) findViewById(R.id.main_tab_home);
        tabs[1] = (TextView) findViewById(R.id.main_tab_news);
        tabs[2] = (TextView) findViewById(R.id.main_tab_cart);
        tabs[3] = (TextView) findViewById(R.id.main_tab_my);
        initFragments(savedInstanceState);
        initClick();
    }

    /**
     * On first creation it builds and adds all four pages in one transaction. On recreation it
     * looks them up by tag and restores current from the saved "tab" value.
     */
    private void initFragments(Bundle savedInstanceState) {
        FragmentManager manager = getFragmentManager();
        if (savedInstanceState == null) {
            fragments[0] = new FragmentHome1();
            fragments[1] = FragmentInformation.newInstance(ActivityInformations.allNews());
            fragments[2] = new FragmentShoppingCart();
            fragments[3] = new FragmentMy();
            FragmentTransaction transaction = manager.beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                // The tag must match the lookup at recreation; if it differed, findFragmentByTag
                // would return null for that page.
                transaction.add(R.id.main_home_content, fragments[i], "tab" + (i + 1));
                // Only page 1 is left visible, which matches the initial current = 1.
                if (i > 0) {
                    transaction.hide(fragments[i]);
                }
            }
            transaction.commit();
        } else {
            // 重建时 FragmentManager 已恢复了各页面及其显示状态
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = manager.findFragmentByTag("tab" + (i + 1));
            }
            // Falls back to 1 when the saved state has no "tab" entry.
            current = savedInstanceState.getInt("tab", 1);
        }
        // Runs after current is settled, so a restored screen highlights the saved tab.
        setTabColor();
    }

    private void initClick() {
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local for the listener, and converted to the 1-based index that
            // switchFragment expects.
            final int index = i + 1;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchFragment(index);
                }
            });
        }
        //分类
        findViewById(R.id.main_tab_classify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityClassifyProduct.class);
            }
        });
    }

    /**
     * 切换页面
     *
     * @param index 1 首页，2 资讯，3 购物车，4 我的
     */
    public void switchFragment(int index) {
        // Tapping the tab that is already shown commits nothing and leaves the colors as they are.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // For index 3, fragments[2] is shown and fragments[0], [1] and [3] are hidden.
        for (int i = 0; i < fragments.length; i++) {
            if (i == index - 1) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        // 也会从其他页面（如商品详情）调用，那时本页可能已保存过状态
        transaction.commitAllowingStateLoss();
        // current is updated only after the transaction is committed, so setTabColor reflects the
        // new page.
        current = index;
        setTabColor();
    }

    private void setTabColor() {
        for (int i = 0; i < tabs.length; i++) {
            // With current = 2, tabs[1] gets the selected color and the other three get the normal
            // color.
            tabs[i].setTextColor(i == current - 1 ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in initFragments under the same "tab" key.
        outState.putInt("tab", current);
    }
}
