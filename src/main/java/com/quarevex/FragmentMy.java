/*
 * Shows the member's name, avatar and message count. The fragment implements MemberView so that a
 * MemberPresenter can hand back either a JSON string or an error code. The presenter is created
 * once the host activity exists. It loads again each time the fragment is shown after being
 * hidden.
 */
package com.quarevex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.BaseFragment;
import com.zalmevan.presenter.MemberPresenter;
import com.zalmevan.view.MemberView;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fzdzjy.databinding.FragmentFragmentMyBinding;

/**
 * 我的：会员名、头像和消息数
 */
public class FragmentMy extends BaseFragment implements MemberView {

    private FragmentFragmentMyBinding binding = null;
    private MemberPresenter memberPresenter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to container
        // itself.
        binding = FragmentFragmentMyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        memberPresenter = new MemberPresenter(this, context);
        memberPresenter.load();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check covers a visibility change that arrives before onActivityCreated has
        // built the presenter. Each reveal after that triggers a fresh load.
        if (!hidden && memberPresenter != null) {
            memberPresenter.load();
        }
    }

    @Override
    public void getRefreshView(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // Only a "code" of "40000" fills the fields. If "code" is missing, getString throws
            // and control lands in the catch.
            if (object.getString("code").equals("40000")) {
                JSONObject list = object.getJSONObject("list");
                // username, head_pic and message_num must all be present. A missing key throws
                // part-way, leaving the fields set before it already updated.
                binding.tvUsername.setText(list.getString("username"));
                LoadImage(binding.ivHead, list.getString("head_pic"));
                binding.TvNum.setText(list.getString("message_num"));
            } else {
                Toast(object.getString("hint"));
                // The hint is also written into the name field, so the header shows it in place of
                // a name.
                binding.tvUsername.setText(object.getString("hint"));
            }
        } catch (JSONException e) {
            // Malformed JSON only logs the stack trace, and the views keep whatever they showed
            // before.
            e.printStackTrace();
        }
    }

    @Override
    public void getError(int code) {
        // The error code is ignored, so every failure shows the same toast.
        Toast("加载失败");
    }
}
