/*
 * RecyclerView adapter that shows a name and an image for each child category. The layout id is a
 * constructor argument so ClassifySecondAdapter can reuse the same binding and click handling with
 * a grid item layout. An optional click callback receives the item's position at the moment of the
 * click.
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
import com.entity.ClassifyEntity;

import java.util.List;

import org.obvaren.fzdzjy.R;

/**
 * 分类页右侧的二级分类列表（有下级分类时）；ClassifySecondAdapter 以网格显示同样的项
 */
public class ClassifyProductAdapter extends RecyclerView.Adapter<ClassifyProductAdapter.Holder> {

    private Context context;
    private List<ClassifyEntity.ListBean.CategoryBean.ChildBean> beanList;
    /**
     * Any layout used here must contain iv_img and tv_name, because Holder looks up both.
     */
    private int layoutId;

    public ClassifyProductAdapter(Context context, List<ClassifyEntity.ListBean.CategoryBean.ChildBean> beanList) {
        this(context, beanList, R.layout.item_adapter_classify_product);
    }

    /**
     * Protected so subclasses can supply their own item layout.
     */
    protected ClassifyProductAdapter(Context context, List<ClassifyEntity.ListBean.CategoryBean.ChildBean> beanList, int layoutId) {
        this.context = context;
        // The list is kept by reference, so changes to it show after a notify call.
        this.beanList = beanList;
        this.layoutId = layoutId;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        ClassifyEntity.ListBean.CategoryBean.ChildBean bean = beanList.get(position);
        holder.name.setText(bean.getName());
        // A new ImageLoad is created on every bind.
        new ImageLoad(context).displayImage(holder.img, bean.getImg());

        // 回调在点击时读取，所以在 setAdapter 之后设置的回调也有效
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // The position is read at click time from the holder, so it stays correct even
                    // if items moved after binding.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Holds the two views looked up once per inflated item, so binding does not search the layout
     * again.
     */
    class Holder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView name;

        public Holder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.iv_img);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
