/*
 * Binds the shopping-cart fragment layout to typed fields: a static table gives each id'd view a
 * slot in the array that the constructor fills, and each public field casts one slot. The layout
 * declares no variables or observables, so the dirty flag only tracks whether a rebind is pending
 * and a rebind changes no view. Callers obtain an instance through the inflate or bind factories,
 * which end in the constructor once the root carries the expected layout tag.
 */
package org.obvaren.fzdzjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.fzdzjy.R;

/**
 * Binding for the fragment_shopping_cart layout: cart list with its normal and edit bottom bars, and
 * the empty-cart view.
 */
public class FragmentShoppingCartBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root view, which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 12 must match the indexes read back in the constructor, so adding a view
        // means adding both an entry here and a cast there, and raising the size passed to
        // mapBindings.
        sViewsWithIds.put(R.id.edit_all, 1);
        sViewsWithIds.put(R.id.lin, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.expandlist, 4);
        sViewsWithIds.put(R.id.checkbox_all, 5);
        sViewsWithIds.put(R.id.rel_nomal, 6);
        sViewsWithIds.put(R.id.tv_total_price, 7);
        sViewsWithIds.put(R.id.btn_total_number, 8);
        sViewsWithIds.put(R.id.rel_edit, 9);
        sViewsWithIds.put(R.id.btn_delete, 10);
        sViewsWithIds.put(R.id.rel_center, 11);
        sViewsWithIds.put(R.id.btn_empty, 12);
    }
    // views
    public final TextView btnDelete;
    public final TextView btnEmpty;
    public final TextView btnTotalNumber;
    public final CheckBox checkboxAll;
    public final TextView editAll;
    public final ExpandableListView expandlist;
    public final LinearLayout lin;
    /**
     * Root LinearLayout of the layout; kept private because it only needs its binding tag cleared.
     */
    private final LinearLayout mboundView0;
    public final MaterialRefreshLayout refresh;
    public final RelativeLayout relCenter;
    public final RelativeLayout relEdit;
    public final RelativeLayout relNomal;
    public final TextView tvTotalPrice;

    /**
     * The 0 passed to the superclass is the number of observable fields this binding tracks, which
     * is none.
     */
    public FragmentShoppingCartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for 13 slots: the root in slot 0 plus the 12 id'd views registered above; a view
        // missing from the layout leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnDelete = (TextView) bindings[10];
        this.btnEmpty = (TextView) bindings[12];
        this.btnTotalNumber = (TextView) bindings[8];
        this.checkboxAll = (CheckBox) bindings[5];
        this.editAll = (TextView) bindings[1];
        this.expandlist = (ExpandableListView) bindings[4];
        this.lin = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings relies on, so the root no longer looks like an
        // unbound layout root.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[3];
        this.relCenter = (RelativeLayout) bindings[11];
        this.relEdit = (RelativeLayout) bindings[9];
        this.relNomal = (RelativeLayout) bindings[6];
        this.tvTotalPrice = (TextView) bindings[7];
        // Stores this binding on the root view so DataBindingUtil can later find it from the view.
        setRootTag(root);
        // Runs after every field is assigned, so a scheduled rebind never sees unset views.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and schedules executeBindings through requestRebind; the lock
     * keeps the write atomic against executeBindings clearing the flags.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings has cleared the flags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Always returns false, meaning no variable id is accepted, because the layout declares none.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and resets the flags under the lock; with no expressions there are no view updates to
     * follow.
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

    /**
     * Uses the default binding component; the four-argument overload does the work.
     */
    public static FragmentShoppingCartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout, optionally attaching it to root, and builds this
     * binding from the result.
     */
    public static FragmentShoppingCartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentShoppingCartBinding>inflate(inflater, R.layout.fragment_shopping_cart, root, attachToRoot, bindingComponent);
    }
    public static FragmentShoppingCartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, so layout params declared on the layout's root
     * element are not resolved against a container.
     */
    public static FragmentShoppingCartBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_shopping_cart, null, false), bindingComponent);
    }
    public static FragmentShoppingCartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any view without the tag "layout/fragment_shopping_cart_0", including one with no tag at
     * all, raises a RuntimeException before any view lookup.
     */
    public static FragmentShoppingCartBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_shopping_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShoppingCartBinding(bindingComponent, view);
    }
}
