/*
 * Wraps the fragment_home1 layout in typed view fields without binding any data. Instances are
 * created through inflate or bind. The constructor reads the root and the seven id'd views from
 * mapBindings in one pass. The dirty-flag methods keep only a pending-rebind marker, which
 * executeBindings clears.
 */
package org.obvaren.fzdzjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.fzdzjy.R;

/**
 * Binding for the fragment_home1 layout: the home page top bar and its pull-to-refresh list.
 */
public class FragmentHome1Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The seven ids map to slots 1 to 7, and slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_loc, 1);
        sViewsWithIds.put(R.id.tv_loc, 2);
        sViewsWithIds.put(R.id.tv_sou, 3);
        sViewsWithIds.put(R.id.iv_zxing, 4);
        sViewsWithIds.put(R.id.Ivmessage, 5);
        sViewsWithIds.put(R.id.swipe, 6);
        sViewsWithIds.put(R.id.rv_home_view, 7);
    }
    // views
    public final ImageView Ivmessage;
    public final ImageView ivZxing;
    public final LinearLayout llLoc;
    private final LinearLayout mboundView0;
    public final RecyclerView rvHomeView;
    public final SwipeRefreshLayout swipe;
    public final TextView tvLoc;
    public final TextView tvSou;

    public FragmentHome1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots are the root plus seven ids. For example, the refresh container sits in slot
        // 6 and the list in slot 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Each cast must match the view class the layout declares for that id, or a
        // ClassCastException ends construction.
        this.Ivmessage = (ImageView) bindings[5];
        this.ivZxing = (ImageView) bindings[4];
        this.llLoc = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the "layout/fragment_home1_0" tag, so the static bind will refuse this view
        // afterwards.
        this.mboundView0.setTag(null);
        this.rvHomeView = (RecyclerView) bindings[7];
        this.swipe = (SwipeRefreshLayout) bindings[6];
        this.tvLoc = (TextView) bindings[2];
        this.tvSou = (TextView) bindings[3];
        setRootTag(root);
        // Ensures a rebind is pending right after construction.
        invalidateAll();
    }

    /**
     * Sets one dirty bit under the instance lock, then schedules the rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * There are no variables to set, so it returns false for every id.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observed fields exist, so this is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the flags to zero inside the lock, and no view changes follow.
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

    public static FragmentHome1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout is inflated under root and is added to root only when attachToRoot is true.
     */
    public static FragmentHome1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHome1Binding>inflate(inflater, R.layout.fragment_home1, root, attachToRoot, bindingComponent);
    }
    public static FragmentHome1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses a null parent, so the new root is detached and keeps no layout_* parameters from the
     * XML.
     */
    public static FragmentHome1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home1, null, false), bindingComponent);
    }
    public static FragmentHome1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any tag other than "layout/fragment_home1_0", including null, throws a RuntimeException that
     * names that tag.
     */
    public static FragmentHome1Binding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_home1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHome1Binding(bindingComponent, view);
    }
}
