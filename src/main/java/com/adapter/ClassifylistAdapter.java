/*
 * ListView adapter for the first-level categories. It recycles rows through a tagged holder and
 * colors the one selected row differently from the others.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.entity.ClassifyEntity;

import java.util.List;

import org.obvaren.fzdzjy.R;

/**
 * 分类页左侧的一级分类列表，选中的一项白底红字。
 */
public class ClassifylistAdapter extends BaseAdapter {

    private List<ClassifyEntity.ListBean.CategoryBean> list;
    private Context context;
    /**
     * Starts at 0, so the first category is highlighted before any tap.
     */
    private int selected = 0;

    public ClassifylistAdapter(List<ClassifyEntity.ListBean.CategoryBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A recycled row already carries its holder in the tag, so it is inflated and looked up
        // only once.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adapter_classify_list, parent, false);
            holder = new Holder();
            holder.tvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.tvName.setText(list.get(position).getName());
        // Both branches set the background and the text color, so a recycled row never keeps the
        // highlight of the row it last showed.
        if (position == selected) {
            convertView.setBackgroundColor(0xFFFFFFFF);
            holder.tvName.setTextColor(0xFFE5383B);
        } else {
            convertView.setBackgroundColor(0xFFF2F2F2);
            holder.tvName.setTextColor(0xFF333333);
        }
        return convertView;
    }

    /**
     * 标记选中的分类
     */
    public void changeSelected(int position) {
        // Selecting the row that is already selected skips the redraw.
        if (position != selected) {
            selected = position;
            notifyDataSetChanged();
        }
    }

    class Holder {
        TextView tvName;
    }
}
