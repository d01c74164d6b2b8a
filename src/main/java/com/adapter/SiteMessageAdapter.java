/*
 * Binds site messages into rows that show the title, the time, a background chosen from the
 * is_read string, and a checkbox that is visible only when the adapter is operable. Checkbox state
 * follows one of three modes held in select: 1 checks every row, 0 clears every row, and 2 uses
 * the positions stored in selected. Tapping a checkbox switches to mode 2 and adds or drops both
 * its position in selected and its message id in the static mDataId list. The mode, operable and
 * selection setters do not call notifyDataSetChanged, so callers must refresh the list themselves.
 */
package com.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.base.BaseCommonAdapter;
import com.entity.SiteMessageEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.obvaren.fzdzjy.R;

public class SiteMessageAdapter extends BaseCommonAdapter<SiteMessageEntity.ListBean.SiteMessageBean> implements View.OnClickListener {
    private List<SiteMessageEntity.ListBean.SiteMessageBean> mDatas;
    /**
     * Static, so the checked message ids are shared by every instance; selectOfAddAll and
     * selectOfRemoveAll do not change it.
     */
    public static List<String> mDataId = new ArrayList<>();
    // 用于保存CheckBox的选择位置，保存的是数据集的下标
    private Map<Integer,Boolean> isCheckMap = new HashMap<>();
    private boolean operable = false;
    private LinkedList<Integer> selected = new LinkedList<>();
    /**
     * Starts at 2, the per-row mode.
     */
    private int select = 2;

    public SiteMessageAdapter(Context mContext, List<SiteMessageEntity.ListBean.SiteMessageBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
        this.mDatas = mDatas;
    }

    public void refreshData(List<SiteMessageEntity.ListBean.SiteMessageBean> mDatas) {
        // Both this field and the list that BaseCommonAdapter binds the rows from are replaced.
        this.mDatas = mDatas;
        super.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void Opearable(boolean operable){
        this.operable = operable;
    }

    public void setSelect(int select) {
        this.select = select;
    }
    //全选
    public void selectOfAddAll(){
        // Fills selected with every index, so three messages give 0, 1, 2.
        selected.clear();
        for (int i = 0;i<mDatas.size();i++){
            selected.add(i);
        }
    }
    //反全选
    public void selectOfRemoveAll(){
        selected.clear();
    }

    // 向isCheckMap集合中添加数据，并初始化
    public void configCheckMap(boolean bool) {
        for (int i = 0; i <mDatas.size() ; i++) {
            isCheckMap.put(i,bool);
        }
    }

    @Override
    public void convert(CommonViewolder holder, SiteMessageEntity.ListBean.SiteMessageBean siteMessageBean, int position) {
        holder.setText(R.id.tv_title,siteMessageBean.getMessage());
        holder.setText(R.id.tv_time,siteMessageBean.getAddtime());
        TextView tv_read = holder.getView(R.id.tv_read);
        // Only these two exact strings set a background; any other value leaves whatever
        // background a recycled row already had.
        if (siteMessageBean.getIs_read().equals("40015")){
            tv_read.setBackgroundResource(R.drawable.bg_fragmentmy_message);
        }else if (siteMessageBean.getIs_read().equals("40016")){
            tv_read.setBackgroundResource(R.drawable.bg_fragmentmy_message_gray);
        }
        // In mode 2, the row at position 3 is checked only if selected contains 3.
        CheckBox cbx = holder.getView(R.id.cbx);
        //全选
        if (select == 1){
            cbx.setChecked(true);
        }else
        //全不选
        if (select == 0){
            cbx.setChecked(false);
        }else
        //自选
        if (selected.contains(position)){
            cbx.setChecked(true);
        }else {cbx.setChecked(false);}
        // The tag carries the row position so the shared onClick knows which message was tapped.
        cbx.setTag(position);
        cbx.setOnClickListener(this);
            if (operable){
            cbx.setVisibility(View.VISIBLE);
        }else {
            cbx.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cbx:{
                if (select!=2) {
                    select = 2;
                }
                CheckBox ckState = (CheckBox) view;
                Object tag = view.getTag();
                if (tag instanceof Integer){
                    Integer position = (Integer) tag;
                        // Checking position 2 adds that message's id to mDataId and 2 to selected;
                        // unchecking removes the id by value.
                        if (ckState.isChecked()) {
                            mDataId.add(mDatas.get(position).getMessage_id());
                            selected.add(position);
                            Log.e("添加","");
                        }else {
                            mDataId.remove(mDatas.get(position).getMessage_id());
                            // position is an Integer, so this removes by value (the position), not by
                            // index.
                            selected.remove(position);
                    }
                }
            }
            break;

        }
    }
}
