/*
 * Holds the views of one inflated activity_product_manage tree as typed fields: a toolbar, a
 * MaterialRefreshLayout, a RecyclerView, a CheckBox and the views around them. The static id table
 * and mapBindings place each view in an array slot, and the constructor casts each slot into its
 * field. No data is bound, so the dirty flag only moves from set to clear on the first
 * executeBindings. Callers get an instance from inflate or bind, both of which end in the
 * tag-checking bind.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.fzdzjy.R;

public class ActivityProductManageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives each of the seven view ids a slot from 1 to 7. Slot 0 belongs to the root
     * RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CheckBox cbCheckBox;
    public final LinearLayout llLayout;
    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    public final MaterialRefreshLayout refresh;
    public final RecyclerView rvProduct;
    public final Toolbar toolbar;
    public final LinearLayout tvAddProdut;
    public final TextView tvDelete;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.tvAddProdut, 3);
        sViewsWithIds.put(R.id.rvProduct, 4);
        sViewsWithIds.put(R.id.llLayout, 5);
        sViewsWithIds.put(R.id.cbCheckBox, 6);
        sViewsWithIds.put(R.id.tvDelete, 7);
    }

    public ActivityProductManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size is 8: seven ids plus the root. For example, cbCheckBox comes from slot 6
        // because sViewsWithIds maps R.id.cbCheckBox to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cbCheckBox = (CheckBox) bindings[6];
        this.llLayout = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the marker tag from the root, so a later bind on the same view fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[2];
        this.rvProduct = (RecyclerView) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        // tvAddProdut is cast to LinearLayout, not TextView, so the layout's view with that id
        // must be a LinearLayout.
        this.tvAddProdut = (LinearLayout) bindings[3];
        this.tvDelete = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the instance lock that hasPendingBindings and executeBindings also take.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind has been requested but not yet run.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The pass only clears the pending state, because there are no expressions to
            // evaluate.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityProductManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout is inflated into root, and attached to it only if attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_product_manage, root, attachToRoot, bindingComponent);
    }

    public static ActivityProductManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductManageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and passed straight to bind, so it must carry the
        // layout marker tag.
        return bind(inflater.inflate(R.layout.activity_product_manage, null, false), bindingComponent);
    }

    public static ActivityProductManageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductManageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged layout/activity_product_manage_0. Any other tag, including
        // null, falls through to the exception.
        if ("layout/activity_product_manage_0".equals(view.getTag())) {
            return new ActivityProductManageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
