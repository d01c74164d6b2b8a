/*
 * Hosts one FragmentInformation in the informations_content container and gives it arguments that
 * select every news item. The back button closes the screen. ActivityMainHome reuses allNews so
 * its news tab gets the same arguments.
 */
package com.activity;

import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.quarevex.FragmentInformation;

import org.obvaren.fzdzjy.R;

/**
 * 资讯：全部资讯列表
 */
public class ActivityInformations extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_informations);
        findViewById(R.id.screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 重建时 FragmentManager 已恢复该页面
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.informations_content, FragmentInformation.newInstance(allNews()))
                    .commit();
        }
    }

    /**
     * FragmentInformation 的参数：不限类型、标记和分类，即全部资讯
     */
    static Bundle allNews() {
        // A new Bundle is made on every call, so each fragment gets its own arguments.
        Bundle args = new Bundle();
        args.putString("type", "");
        args.putString("id", "");
        args.putString("flags", "");
        args.putString("name", "资讯");
        return args;
    }
}
