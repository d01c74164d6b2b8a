/*
 * Binds the fragment4 layout, which holds a toolbar, a tab strip, a ViewPager and a floating
 * action button under a CoordinatorLayout root. The static table fixes a slot for each of six view
 * ids. mapBindings fills a 7-slot array, and the constructor casts each slot to its field. The
 * factories either inflate through DataBindingUtil or inflate directly and pass the view to
 * bind(), which checks the root tag first. The dirty-flag long, read and written under the
 * instance lock, tracks whether a binding pass is pending.
 */
package org.obvaren.fzdzjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.custom.PagerSlidingTabStrip;

import org.obvaren.fzdzjy.R;

public class Fragment4Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids take slots 1 to 6, and slot 0 is the CoordinatorLayout root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FloatingActionButton publish;
    public final RelativeLayout rel1;
    public final ImageView search;
    public final PagerSlidingTabStrip tabstrip;
    public final Toolbar toolbar;
    public final ViewPager viewpager;
    private final CoordinatorLayout mboundView0;
    /**
     * -1 marks every bit dirty before the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.rel1, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tabstrip, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.publish, 6);
    }

    public Fragment4Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots means six mapped views plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Drops the "layout/fragment4_0" tag, so this view can pass bind() only once.
        this.mboundView0.setTag(null);
        this.publish = (FloatingActionButton) bindings[6];
        this.rel1 = (RelativeLayout) bindings[1];
        this.search = (ImageView) bindings[4];
        this.tabstrip = (PagerSlidingTabStrip) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        this.viewpager = (ViewPager) bindings[5];
        setRootTag(root);
        // Schedules the first pass; the flag stays 1 until executeBindings clears it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The pass runs later, so hasPendingBindings keeps returning true until then.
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
        // There are no variables to set, so every id returns false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so no field change is handled.
        return false;
    }

    protected void executeBindings() {
        // The layout has no bound expressions, so only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Setting 0 here is the only place pending work is cleared.
            this.mDirtyFlags = 0;
        }
    }

    public static Fragment4Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static Fragment4Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment4, root, attachToRoot, bindingComponent);
    }

    public static Fragment4Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static Fragment4Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent and then calling bind() applies the same tag check as binding
        // an existing view.
        return bind(inflater.inflate(R.layout.fragment4, null, false), bindingComponent);
    }

    public static Fragment4Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static Fragment4Binding bind(View view, DataBindingComponent bindingComponent) {
        // A tag from any other layout, or no tag at all, leads to the RuntimeException below.
        if ("layout/fragment4_0".equals(view.getTag())) {
            return new Fragment4Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
