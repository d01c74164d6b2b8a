/*
 * Gives typed access to every id-bearing view of the activity_product_detail layout, 40 views plus
 * the root, and binds no data variables. bind or inflate first checks that the root view carries
 * this layout's tag. The constructor then pulls each view out of the mapped array by the slot
 * number from the static table and stores it in a final field. invalidateAll, hasPendingBindings
 * and executeBindings pass one dirty-flag value between them, guarded by the object's own lock.
 * The binding pass only clears that flag, because no variables exist.
 */
package org.obvaren.fzdzjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.view.TextViewPrice;
import com.view.TextViewPriceDetail;
import com.view.imageviewtext.RichEditor;

import org.obvaren.fzdzjy.R;

public class ActivityProductDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each view id a slot from 1 to 40 in the array built by mapBindings, leaving slot 0
     * for the root. The constructor uses the same numbers; for example, R.id.tv_time goes to slot
     * 8 and becomes the CountdownView field tvTime. Slot numbers must match between the table and
     * the casts, or a field ends up holding the wrong view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.zsvView, 1);
        sViewsWithIds.put(R.id.imagecycleview, 2);
        sViewsWithIds.put(R.id.llactivity, 3);
        sViewsWithIds.put(R.id.tv_price1, 4);
        sViewsWithIds.put(R.id.tv_oldPrice, 5);
        sViewsWithIds.put(R.id.tv_buyNum, 6);
        sViewsWithIds.put(R.id.tv_kucun, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.tv_end, 9);
        sViewsWithIds.put(R.id.ivShare, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.tvmPrice, 13);
        sViewsWithIds.put(R.id.tvoldmoney, 14);
        sViewsWithIds.put(R.id.tvoldbuy, 15);
        sViewsWithIds.put(R.id.tv_shengyu, 16);
        sViewsWithIds.put(R.id.llfenlei, 17);
        sViewsWithIds.put(R.id.tv_chooseguige, 18);
        sViewsWithIds.put(R.id.lpingjia, 19);
        sViewsWithIds.put(R.id.tv_pingjia, 20);
        sViewsWithIds.put(R.id.llCompany, 21);
        sViewsWithIds.put(R.id.companyLogo, 22);
        sViewsWithIds.put(R.id.companyName, 23);
        sViewsWithIds.put(R.id.address, 24);
        sViewsWithIds.put(R.id.tvImage, 25);
        sViewsWithIds.put(R.id.webView, 26);
        sViewsWithIds.put(R.id.mEditor, 27);
        sViewsWithIds.put(R.id.rvProduct, 28);
        sViewsWithIds.put(R.id.toolbars, 29);
        sViewsWithIds.put(R.id.ivBack, 30);
        sViewsWithIds.put(R.id.ivFunction, 31);
        sViewsWithIds.put(R.id.ivShops, 32);
        sViewsWithIds.put(R.id.llLayout, 33);
        sViewsWithIds.put(R.id.kefu, 34);
        sViewsWithIds.put(R.id.shangpu, 35);
        sViewsWithIds.put(R.id.lshoucang, 36);
        sViewsWithIds.put(R.id.ivshoucang, 37);
        sViewsWithIds.put(R.id.shoucang, 38);
        sViewsWithIds.put(R.id.tv_goshop, 39);
        sViewsWithIds.put(R.id.tv_buy, 40);
    }
    // views
    public final TextView address;
    public final ImageView companyLogo;
    public final TextView companyName;
    public final ImageCycleViewHome1 imagecycleview;
    public final ImageView ivBack;
    public final ImageView ivFunction;
    /**
     * Declared as a TextView, and the constructor casts slot 10 to TextView to match. Changing
     * this widget's type in the layout means changing both.
     */
    public final TextView ivShare;
    public final ImageView ivShops;
    public final ImageView ivshoucang;
    public final TextView kefu;
    /**
     * Held as a plain View, so any widget type in the layout fits this field.
     */
    public final View line;
    public final LinearLayout llCompany;
    public final LinearLayout llLayout;
    public final RelativeLayout llactivity;
    public final LinearLayout llfenlei;
    public final LinearLayout lpingjia;
    public final LinearLayout lshoucang;
    public final RichEditor mEditor;
    /**
     * The root, stored privately; callers reach it through the binding's root view.
     */
    private final RelativeLayout mboundView0;
    public final RecyclerView rvProduct;
    public final TextView shangpu;
    public final TextView shoucang;
    public final TextView title;
    public final Toolbar toolbars;
    public final TextView tvBuy;
    public final TextView tvBuyNum;
    public final TextView tvChooseguige;
    public final TextView tvEnd;
    public final TextView tvGoshop;
    public final TextView tvImage;
    public final TextView tvKucun;
    public final TextView tvOldPrice;
    public final TextView tvPingjia;
    public final TextViewPriceDetail tvPrice1;
    public final TextView tvShengyu;
    public final CountdownView tvTime;
    public final TextViewPrice tvmPrice;
    public final TextView tvoldbuy;
    public final TextView tvoldmoney;
    public final WebView webView;
    public final RecycerScrollView zsvView;

    public ActivityProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 41 slots: 40 from sViewsWithIds plus the root at index 0. The count must stay one above
        // the highest slot in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[24];
        this.companyLogo = (ImageView) bindings[22];
        this.companyName = (TextView) bindings[23];
        // Each cast below trusts that the layout put the named widget type at that id. A mismatch,
        // such as a plain ImageView where ImageCycleViewHome1 is expected, fails with
        // ClassCastException while the binding is built.
        this.imagecycleview = (ImageCycleViewHome1) bindings[2];
        this.ivBack = (ImageView) bindings[30];
        this.ivFunction = (ImageView) bindings[31];
        this.ivShare = (TextView) bindings[10];
        this.ivShops = (ImageView) bindings[32];
        this.ivshoucang = (ImageView) bindings[37];
        this.kefu = (TextView) bindings[34];
        this.line = (View) bindings[11];
        this.llCompany = (LinearLayout) bindings[21];
        this.llLayout = (LinearLayout) bindings[33];
        this.llactivity = (RelativeLayout) bindings[3];
        this.llfenlei = (LinearLayout) bindings[17];
        this.lpingjia = (LinearLayout) bindings[19];
        this.lshoucang = (LinearLayout) bindings[36];
        this.mEditor = (RichEditor) bindings[27];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag from the root slot after mapping, once bind has already checked
        // it.
        this.mboundView0.setTag(null);
        this.rvProduct = (RecyclerView) bindings[28];
        this.shangpu = (TextView) bindings[35];
        this.shoucang = (TextView) bindings[38];
        this.title = (TextView) bindings[12];
        this.toolbars = (Toolbar) bindings[29];
        this.tvBuy = (TextView) bindings[40];
        this.tvBuyNum = (TextView) bindings[6];
        this.tvChooseguige = (TextView) bindings[18];
        this.tvEnd = (TextView) bindings[9];
        this.tvGoshop = (TextView) bindings[39];
        this.tvImage = (TextView) bindings[25];
        this.tvKucun = (TextView) bindings[7];
        this.tvOldPrice = (TextView) bindings[5];
        this.tvPingjia = (TextView) bindings[20];
        this.tvPrice1 = (TextViewPriceDetail) bindings[4];
        this.tvShengyu = (TextView) bindings[16];
        // The countdown widget is stored as-is; nothing in this binding starts or sets it.
        this.tvTime = (CountdownView) bindings[8];
        this.tvmPrice = (TextViewPrice) bindings[13];
        this.tvoldbuy = (TextView) bindings[15];
        this.tvoldmoney = (TextView) bindings[14];
        this.webView = (WebView) bindings[26];
        this.zsvView = (RecycerScrollView) bindings[1];
        setRootTag(root);
        // By now the field initialiser has set the flags to all ones. This call lowers them to 1
        // and asks for a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The same lock guards every read and write of mDirtyFlags in this class.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a binding pass is still owed. The value stays 1 after construction
            // until executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for every variableId, because the layout declares no variables to accept.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields in the super call, there is no field whose change could need a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags atomically, so an invalidateAll racing with this pass either
        // lands before the copy or survives it. The copied value goes unused, because there is
        // nothing to bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil, which may be null if none was
        // installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into root and attaches when asked, then returns the binding that
        // DataBindingUtil creates for the layout.
        return DataBindingUtil.<ActivityProductDetailBinding>inflate(inflater, R.layout.activity_product_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityProductDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passes null as parent and false for attach, so the returned root is the layout's own top
        // view, which bind then checks.
        return bind(inflater.inflate(R.layout.activity_product_detail, null, false), bindingComponent);
    }
    public static ActivityProductDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is null fails here as a mismatch, with no NullPointerException. Any tag
        // other than this layout's string raises a RuntimeException that names the tag found.
        if (!"layout/activity_product_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductDetailBinding(bindingComponent, view);
    }
}
