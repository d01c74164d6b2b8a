/*
 * Holds typed references to the views of the fragment1 layout, looked up once when the binding is
 * built so callers need no per-view lookups. The static table gives each view id a slot, and the
 * constructor hands it to mapBindings, which fills a 19-slot array from the inflated tree. Each
 * public field is then cast from its slot. Every inflate path ends in the constructor, either
 * through DataBindingUtil or through bind(), which first checks the root's layout tag. The only
 * mutable state is the dirty-flag long, guarded by the instance lock: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package org.obvaren.fzdzjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.custom.ImageCycleView;
import com.custom.ImageCycleViewMain;
import com.custom.RecycerScrollView;

import org.obvaren.fzdzjy.R;

public class Fragment1Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array mapBindings returns. Index 0 is kept for the
     * outer view, so 18 entries here need an array of 19.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button QRcode;
    public final Button btn6;
    public final Button company;
    public final Button dialog;
    public final Button mBtn;
    public final Button mBtn1;
    public final Button mBtn2;
    public final TextView mBtn3;
    public final Button mBtn4;
    public final Button mBtn7;
    public final ImageCycleViewMain mCycleview;
    public final ImageCycleView mImageCycleView;
    private final RecycerScrollView mboundView0;
    public final Button outlg;
    public final Button searchbar;
    public final Button shop;
    public final Toolbar toolbar;
    public final TextView tvAdd1;
    public final Button zxing;
    /**
     * Starts at -1, with every bit set, so the binding counts as dirty from the moment it exists.
     * The constructor then narrows it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.mCycleview, 2);
        sViewsWithIds.put(R.id.mBtn3, 3);
        sViewsWithIds.put(R.id.tvAdd1, 4);
        sViewsWithIds.put(R.id.mBtn7, 5);
        sViewsWithIds.put(R.id.mBtn, 6);
        sViewsWithIds.put(R.id.company, 7);
        sViewsWithIds.put(R.id.mBtn1, 8);
        sViewsWithIds.put(R.id.mBtn2, 9);
        sViewsWithIds.put(R.id.mBtn4, 10);
        sViewsWithIds.put(R.id.QRcode, 11);
        sViewsWithIds.put(R.id.zxing, 12);
        sViewsWithIds.put(R.id.btn6, 13);
        sViewsWithIds.put(R.id.searchbar, 14);
        sViewsWithIds.put(R.id.outlg, 15);
        sViewsWithIds.put(R.id.dialog, 16);
        sViewsWithIds.put(R.id.shop, 17);
        sViewsWithIds.put(R.id.mImageCycleView, 18);
    }

    public Fragment1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 19 is the highest slot in the table (18) plus one. A null sIncludes means no included
        // layouts are mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.QRcode = (Button) bindings[11];
        this.btn6 = (Button) bindings[13];
        this.company = (Button) bindings[7];
        this.dialog = (Button) bindings[16];
        this.mBtn = (Button) bindings[6];
        this.mBtn1 = (Button) bindings[8];
        this.mBtn2 = (Button) bindings[9];
        this.mBtn3 = (TextView) bindings[3];
        this.mBtn4 = (Button) bindings[10];
        this.mBtn7 = (Button) bindings[5];
        this.mCycleview = (ImageCycleViewMain) bindings[2];
        this.mImageCycleView = (ImageCycleView) bindings[18];
        this.mboundView0 = (RecycerScrollView) bindings[0];
        // Clears the "layout/fragment1_0" tag that bind() checks, so a second bind() on this same
        // view fails the check and throws.
        this.mboundView0.setTag(null);
        this.outlg = (Button) bindings[15];
        this.searchbar = (Button) bindings[14];
        this.shop = (Button) bindings[17];
        this.toolbar = (Toolbar) bindings[1];
        this.tvAdd1 = (TextView) bindings[4];
        this.zxing = (Button) bindings[12];
        // Registers this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings pass before anything reads
        // the fields.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means work is pending. Only the value 1 is used, because the
            // layout declares no variables.
            this.mDirtyFlags = 1;
        }
        // executeBindings runs later, not inside this call, so hasPendingBindings stays true until
        // that pass happens.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observable fields, so no change is ever reported here.
        return false;
    }

    protected void executeBindings() {
        // The layout has no bound expressions, so only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 is what makes hasPendingBindings return false until the next
            // invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    public static Fragment1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. Inflating with a parent goes through
        // DataBindingUtil, which returns this type.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static Fragment1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment1, root, attachToRoot, bindingComponent);
    }

    public static Fragment1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static Fragment1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then routes through bind(), so the tag check
        // applies to the new view.
        return bind(inflater.inflate(R.layout.fragment1, null, false), bindingComponent);
    }

    public static Fragment1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static Fragment1Binding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag fails equals and falls through to the exception, whose message then ends in
        // "null".
        if ("layout/fragment1_0".equals(view.getTag())) {
            return new Fragment1Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
