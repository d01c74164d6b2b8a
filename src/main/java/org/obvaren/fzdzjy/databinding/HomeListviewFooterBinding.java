/*
 * Binds the home list footer layout, holding two RecyclerViews and a root LinearLayout, to typed
 * fields. The constructor fills a three-slot array from the static id table and casts each slot;
 * no variables are declared, so binding passes run without touching any view. The inflate and bind
 * factories all finish in the constructor after the root's layout tag is checked.
 */
package org.obvaren.fzdzjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.obvaren.fzdzjy.R;

/**
 * Binding for the home_listview_footer layout, the footer of the home list: suppliers and
 * recommended products.
 */
public class HomeListviewFooterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view id is given its slot in the mapBindings array; slot 0 is the untagged root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_company, 1);
        sViewsWithIds.put(R.id.rvProduct, 2);
    }
    // views
    private final LinearLayout mboundView0;
    public final RecyclerView rvCompany;
    public final RecyclerView rvProduct;

    /**
     * Passes 0 observable fields to the superclass because the layout has no bound expressions.
     */
    public HomeListviewFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 3 covers the root in slot 0 and the two RecyclerViews in slots 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag once the root has been mapped.
        this.mboundView0.setTag(null);
        this.rvCompany = (RecyclerView) bindings[1];
        this.rvProduct = (RecyclerView) bindings[2];
        // Ties this binding to the root view so it can be looked up later from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty and asks the framework to schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while the dirty flag is nonzero, i.e. until executeBindings runs.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Rejects every variable id since the layout has no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the dirty flags under the lock; nothing in the layout needs updating afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static HomeListviewFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflation goes through DataBindingUtil, which calls back into the constructor for this
     * layout.
     */
    public static HomeListviewFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HomeListviewFooterBinding>inflate(inflater, R.layout.home_listview_footer, root, attachToRoot, bindingComponent);
    }
    public static HomeListviewFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then binds the detached view.
     */
    public static HomeListviewFooterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.home_listview_footer, null, false), bindingComponent);
    }
    public static HomeListviewFooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException when the view lacks the tag "layout/home_listview_footer_0", so a
     * view from another layout can't be bound.
     */
    public static HomeListviewFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/home_listview_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeListviewFooterBinding(bindingComponent, view);
    }
}
