/*
 * Binds the home list header layout to typed fields for its carousel, category and rush lists,
 * marquee, countdown and container views. A static id table assigns each view a slot, the
 * constructor fills a nine-slot array through mapBindings and casts each slot into its field, then
 * marks the binding dirty. No variables are declared, so binding passes only reset the dirty flag.
 * The inflate overloads and bind all reach the constructor, bind first checking the root's layout
 * tag.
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

import cn.iwgang.countdownview.CountdownView;
import com.custom.ImageCycleViewHome2;
import com.custom.MarqueeView;

import org.obvaren.fzdzjy.R;

/**
 * Binding for the home_listview_head layout, the header of the home list: carousel, categories,
 * headlines and flash sale.
 */
public class HomeListviewHeadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 8 to the id'd views; slot 0 holds the root LinearLayout, found by its
     * layout tag instead of an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Order here fixes the array index of each view; the constructor's casts read the same
        // numbers, so the two must change together.
        sViewsWithIds.put(R.id.ivCarousel, 1);
        sViewsWithIds.put(R.id.rv_category, 2);
        sViewsWithIds.put(R.id.ll_top, 3);
        sViewsWithIds.put(R.id.viewfli, 4);
        sViewsWithIds.put(R.id.llrusp, 5);
        sViewsWithIds.put(R.id.cv_countdown_view, 6);
        sViewsWithIds.put(R.id.llrusps, 7);
        sViewsWithIds.put(R.id.rv_rush, 8);
    }
    // views
    public final CountdownView cvCountdownView;
    public final ImageCycleViewHome2 ivCarousel;
    public final LinearLayout llrusp;
    public final LinearLayout llrusps;
    public final LinearLayout llTop;
    /**
     * Root container; private because only its tag is reset.
     */
    private final LinearLayout mboundView0;
    public final RecyclerView rvCategory;
    public final RecyclerView rvRush;
    public final MarqueeView viewfli;

    /**
     * The superclass is told there are 0 observable fields to watch.
     */
    public HomeListviewHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight views registered in the static table.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cvCountdownView = (CountdownView) bindings[6];
        this.ivCarousel = (ImageCycleViewHome2) bindings[1];
        this.llrusp = (LinearLayout) bindings[5];
        this.llrusps = (LinearLayout) bindings[7];
        this.llTop = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root after mapping has used it.
        this.mboundView0.setTag(null);
        this.rvCategory = (RecyclerView) bindings[2];
        this.rvRush = (RecyclerView) bindings[8];
        this.viewfli = (MarqueeView) bindings[4];
        setRootTag(root);
        // Called last so that a rebind request comes only after every field holds its view.
        invalidateAll();
    }

    /**
     * Sets the one dirty bit under the lock, then requestRebind schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock executeBindings uses to clear them.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variable id is recognised, so callers always get false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the dirty flags atomically; the layout has no expressions to evaluate
        // afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static HomeListviewHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates inflation to DataBindingUtil with the given parent and attach choice.
     */
    public static HomeListviewHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HomeListviewHeadBinding>inflate(inflater, R.layout.home_listview_head, root, attachToRoot, bindingComponent);
    }
    public static HomeListviewHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeListviewHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent and binds the resulting root.
        return bind(inflater.inflate(R.layout.home_listview_head, null, false), bindingComponent);
    }
    public static HomeListviewHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeListviewHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the tag "layout/home_listview_head_0" makes bind throw RuntimeException.
        if (!"layout/home_listview_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeListviewHeadBinding(bindingComponent, view);
    }
}
