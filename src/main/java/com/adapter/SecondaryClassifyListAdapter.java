/*
 * Binds product entries into list rows that show the title, short title, image and a price that is
 * either a single value or a comma-separated low,high pair. The price is split on the comma, and
 * each used part is split on its decimal point, so the whole-number part and the ".fraction" part
 * land in separate text views. Holders are recycled, so each branch sets the visibility of the
 * optional views it controls. A click listener is attached only if a callback was set before the
 * row was bound, and the position is read when the click happens.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.ImageLoad;
import com.entity.ProductEntity;

import java.util.List;

import org.obvaren.fzdzjy.R;

public class SecondaryClassifyListAdapter extends RecyclerView.Adapter<SecondaryClassifyListAdapter.Holder> {

    private Context context;
    private List<ProductEntity.ListBean.ProductListBean> beanList;
    /**
     * Holds the price of the row bound most recently; it is overwritten on every bind and read
     * only inside onBindViewHolder.
     */
    private String mPrice;

    public SecondaryClassifyListAdapter(Context context, List<ProductEntity.ListBean.ProductListBean> beanList) {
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
        return new Holder(LayoutInflater.from(context).inflate(R.layout.fragment_item_asktobuy, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        ProductEntity.ListBean.ProductListBean bean = beanList.get(position);
        holder.title.setText(bean.getTitle());
        holder.shorttitle.setText(bean.getShort_title());
        LoadImage(holder.img, bean.getImg());

        mPrice = bean.getPrice();
        // A comma marks a range; only strings[0] and strings[1] are used, so for "10,20,30" the
        // third part is ignored.
        if (bean.getPrice().contains(",")) {
            // llPrice shows the high end only on this branch; the single-price branch hides it.
            holder.llPrice.setVisibility(View.VISIBLE);
            String[] strings = mPrice.split(",");
            String price1 = strings[0];
            String price2 = strings[1];
            // split takes a regex, so the dot is escaped; for "12.50", tvPrice1 gets "12" and
            // tvPrice2 gets ".50", while for "12" tvPrice2 is hidden and tvPrice1 gets "12".
            if (price1.contains(".")){
                String[] split = price1.split("\\.");
                holder.tvPrice1.setText(split[0]);
                holder.tvPrice2.setVisibility(View.VISIBLE);
                holder.tvPrice2.setText("." + split[1]);
            }else {
                holder.tvPrice2.setVisibility(View.GONE);
                holder.tvPrice1.setText(price1);
            }

            // The high end goes through the same split: "30.5" becomes "30" in tvPrice3 and ".5"
            // in tvPrice4.
            if (price2.contains(".")){
                String[] split = price2.split("\\.");
                holder.tvPrice3.setText(split[0]);
                holder.tvPrice4.setVisibility(View.VISIBLE);
                holder.tvPrice4.setText("." + split[1]);
            }else {
                holder.tvPrice4.setVisibility(View.GONE);
                holder.tvPrice3.setText(price2);
            }
        } else {
            // For a single price, "8.9" gives "8" in tvPrice1 and ".9" in tvPrice2, with llPrice
            // hidden; tvPrice3 and tvPrice4 are not written on this path.
            holder.llPrice.setVisibility(View.GONE);
            if (mPrice.contains(".")) {
                String[] split = mPrice.split("\\.");
                holder.tvPrice1.setText(split[0]);
                holder.tvPrice2.setVisibility(View.VISIBLE);
                holder.tvPrice2.setText("." + split[1]);
            } else {
                holder.tvPrice2.setVisibility(View.GONE);
                holder.tvPrice1.setText(mPrice);
            }
        }

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up at click time so it matches the row's current
                    // place in the layout.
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

    /**
     * Creates a new ImageLoad for each call and passes it the view and URL.
     */
    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    class Holder extends RecyclerView.ViewHolder {

        /**
         * tvPrice1 and tvPrice2 hold the whole and fractional parts of the single or low price;
         * tvPrice3 and tvPrice4 hold those of the high price.
         */
        TextView title, shorttitle,tvPrice1, tvPrice2, tvPrice3, tvPrice4;
        ImageView img;
        LinearLayout llPrice;

        public Holder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            shorttitle = itemView.findViewById(R.id.shorttitle);
            img = itemView.findViewById(R.id.img);
            tvPrice1 = itemView.findViewById(R.id.tvPrice1);
            tvPrice2 = itemView.findViewById(R.id.tvPrice2);
            tvPrice3 = itemView.findViewById(R.id.tvPrice3);
            tvPrice4 = itemView.findViewById(R.id.tvPrice4);
            llPrice = itemView.findViewById(R.id.llPrice);
        }
    }
}
