/*
 * Exposes the views of the fragment_fragment_information layout as typed fields, with no data
 * bound. The static factories either inflate the layout or wrap a view that is already inflated.
 * The constructor pulls the three id'd views out of mapBindings. The dirty-flag methods track a
 * rebind that only clears the flag when it runs.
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

import com.cjj.MaterialRefreshLayout;
import com.custom.ImageCycleView;

import org.obvaren.fzdzjy.R;

/**
 * Binding for the fragment_fragment_information layout: news carousel and news list in a
 * pull-to-refresh container.
 */
public class FragmentFragmentInformationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * refresh, iamgeCycleView and recyclerview take slots 1, 2 and 3, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.iamge_cycle_view, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
    }
    // views
    public final ImageCycleView iamgeCycleView;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerview;
    public final MaterialRefreshLayout refresh;

    public FragmentFragmentInformationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: one for the root and one for each of the three ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The casts must match the layout's view classes, custom ones included, or the constructor
        // throws a ClassCastException.
        this.iamgeCycleView = (ImageCycleView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this, the root no longer carries "layout/fragment_fragment_information_0", so
        // calling bind on it again throws.
        this.mboundView0.setTag(null);
        this.recyclerview = (RecyclerView) bindings[3];
        this.refresh = (MaterialRefreshLayout) bindings[1];
        setRootTag(root);
        // Leaves one pending rebind, which hasPendingBindings reports.
        invalidateAll();
    }

    /**
     * The lock keeps this write from interleaving with the read-and-clear in executeBindings.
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
     * Every variable id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Always false, because the super call registered zero observed fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags under the lock. No view is touched.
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

    public static FragmentFragmentInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil, which inflates R.layout.fragment_fragment_information and
     * returns the matching binding.
     */
    public static FragmentFragmentInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentFragmentInformationBinding>inflate(inflater, R.layout.fragment_fragment_information, root, attachToRoot, bindingComponent);
    }
    public static FragmentFragmentInformationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating with a null parent means the root is not attached anywhere and its layout_*
     * attributes are ignored.
     */
    public static FragmentFragmentInformationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_fragment_information, null, false), bindingComponent);
    }
    public static FragmentFragmentInformationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a view tagged "layout/fragment_fragment_information_0" is accepted. Anything else
     * throws before a binding is created.
     */
    public static FragmentFragmentInformationBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_fragment_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFragmentInformationBinding(bindingComponent, view);
    }
}
