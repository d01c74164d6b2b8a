/*
 * Shows product entries as grid cells in a RecyclerView, where each bound cell gets the product
 * title and an image loaded into a square view, and a second image view in the same layout is
 * hidden. A click listener is attached during binding only if a callback was already registered.
 * The clicked position is read at the moment of the click. Helpers wrap image loading and activity
 * launching around the context given at construction.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.ProductEntity;

import java.util.List;

import org.obvaren.fzdzjy.R;

/**
 * 二级分类页面Grid适配器
 */

public class SecondaryClassifyGridAdapter extends RecyclerView.Adapter<SecondaryClassifyGridAdapter.MyHodler> {

    private Context context;
    private List<ProductEntity.ListBean.ProductListBean> beanList;

    public SecondaryClassifyGridAdapter(Context context, List<ProductEntity.ListBean.ProductListBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Only rows bound after this call get a click listener; rows already on screen stay as they
     * were until they are rebound.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHodler(LayoutInflater.from(context).inflate(R.layout.recyclerview_classify_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHodler holder, int position) {
        ProductEntity.ListBean.ProductListBean bean = beanList.get(position);
        // 绑定产品名称
        holder.mTvTitle.setText(bean.getTitle());
        // 绑定图片
        holder.ivImage3.setVisibility(View.VISIBLE);
        // The layout holds two image views; every bind sets the visibility of both because the
        // holder may be recycled.
        holder.mImageView.setVisibility(View.GONE);
        // Width and height are the same value, so the image is square at half the screen width
        // minus 6 dp; for example, a 1080 px screen where dip2px returns 18 gives 540 - 18 = 522
        // px on each side.
        LoadImage(holder.ivImage3, bean.getImg(), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6));
        holder.ivImage3.setScaleType(ImageView.ScaleType.FIT_XY);

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured from the bind
                    // argument, so the callback gets the row's current layout position.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public class MyHodler extends RecyclerView.ViewHolder {

        ImageView mImageView;
        ImageView ivImage3;
        TextView mTvTitle;

        public MyHodler(View itemView) {
            super(itemView);

            mImageView = itemView.findViewById(R.id.ivImage);
            ivImage3 = itemView.findViewById(R.id.ivImage3);
            mTvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }

    /**
     * Each call builds a new ImageLoad on the adapter's context; the four-argument overload also
     * passes a target size.
     */
    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    protected void LoadImage(ImageView imageView, String url, int width, int height) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url, width, height);
    }

    protected void StartActivity(Class<?> clss, Bundle bundle) {
        Intent intent = new Intent(context, clss);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
