/*
 * RecyclerView adapter for a product grid of title, price and image. It accepts a list of any
 * GoodsBean subtype, so ProductDeatilAdapter can pass recommended items through the same code. An
 * optional click callback gets the item's position at the moment of the click.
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
import com.entity.GoodsBean;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.fzdzjy.R;

/**
 * 商品网格：分类页右侧的产品（分类没有下级时），也是商品详情页的推荐商品（ProductDeatilAdapter）
 */
public class IsClassifyProductAdapter extends RecyclerView.Adapter<IsClassifyProductAdapter.Holder> {

    private Context context;
    /**
     * The wildcard lets a list of any GoodsBean subtype be passed in without copying it into a
     * List<GoodsBean>.
     */
    private List<? extends GoodsBean> beanList;

    public IsClassifyProductAdapter(Context context, List<? extends GoodsBean> beanList) {
        this.context = context;
        this.beanList = beanList;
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
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_adapter_product, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        GoodsBean bean = beanList.get(position);
        holder.title.setText(bean.getTitle());
        // The price goes to the custom TextViewPrice view rather than through setText.
        holder.price.setmPrice(bean.getPrice());
        new ImageLoad(context).displayImage(holder.img, bean.getImg());

        // 回调在点击时读取，所以在 setAdapter 之后设置的回调也有效
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // The position is read from the holder at click time, so it stays correct even
                    // after items move.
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
     * Holds the item views found once per inflated layout; item_adapter_product must contain all
     * three ids.
     */
    class Holder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView title;
        TextViewPrice price;

        public Holder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.iv_img);
            title = itemView.findViewById(R.id.tv_title);
            price = itemView.findViewById(R.id.tv_price);
        }
    }
}
