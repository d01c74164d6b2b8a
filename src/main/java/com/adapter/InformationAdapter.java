/*
 * RecyclerView adapter for news items, showing a thumbnail, a title and an add time. One optional
 * listener receives both taps and long presses, with the position read from the holder when the
 * event happens.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ImageLoad;
import com.entity.InformationEntity;

import java.util.List;

import org.obvaren.fzdzjy.R;

/**
 * 资讯列表：缩略图、标题、发布时间
 */
public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.Holder> {

    private Context context;
    private List<InformationEntity.ListBean.NewslistBean> beanList;

    public InformationAdapter(Context context, List<InformationEntity.ListBean.NewslistBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    /**
     * One listener handles both gestures; an implementation must provide both methods.
     */
    public interface OnItemClickLitener {
        void OnItemClick(View view, int position);

        void OnItemLongClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_adapter_information, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        InformationEntity.ListBean.NewslistBean bean = beanList.get(position);
        holder.title.setText(bean.getTitle());
        // The add time is shown as the text the entity holds, without formatting.
        holder.addtime.setText(bean.getAddtime());
        new ImageLoad(context).displayImage(holder.thumbnail, bean.getThumbnail());

        // 回调在点击时读取，所以在 setAdapter 之后设置的回调也有效
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.OnItemClick(holder.itemView, pos);
                }
            }
        });
        // Set on every bind, which replaces the previous listener on a recycled view.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickLitener != null) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.OnItemLongClick(holder.itemView, pos);
                }
                // Returns true even with no listener, so a long press is consumed and never also
                // fires the tap listener.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        TextView title, addtime;

        public Holder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            title = itemView.findViewById(R.id.tv_title);
            addtime = itemView.findViewById(R.id.tv_addtime);
        }
    }
}
