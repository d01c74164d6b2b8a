/*
 * Binds one inflated activity_product_message tree and exposes its twelve id-bearing views, among
 * them a RecycerScrollView, a MaterialRefreshLayout and a RecyclerView, as public final fields. A
 * static table maps view ids to array slots, mapBindings fills the array from the root, and the
 * constructor casts every slot into its field. No variables or observables take part, so
 * executeBindings only clears the dirty flag that invalidateAll set. The inflate overloads either
 * let DataBindingUtil build the binding or inflate the layout themselves and then call bind, which
 * checks the root's tag before constructing.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.RecycerScrollView;
import com.custom.RoundImageView;

import org.obvaren.fzdzjy.R;

public class ActivityProductMessageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 12 index into the array from mapBindings, and slot 0 is left for the root
     * LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout frameLayout;
    public final RoundImageView ivHead;
    public final ImageView ivImage;
    /**
     * Starts with all bits set and becomes 1 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerview;
    public final MaterialRefreshLayout refresh;
    public final RelativeLayout relayout;
    public final Button toButton;
    public final Toolbar toolbar;
    public final TextView tvCommentNum;
    public final TextView tvCompanyName;
    public final LinearLayout tvp;
    public final RecycerScrollView zsvView;

    static {
        sViewsWithIds = new SparseIntArray();

        // For example, R.id.toolbar maps to 1, so the constructor reads the Toolbar from
        // bindings[1].
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toButton, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.zsvView, 4);
        sViewsWithIds.put(R.id.ivImage, 5);
        sViewsWithIds.put(R.id.relayout, 6);
        sViewsWithIds.put(R.id.frameLayout, 7);
        sViewsWithIds.put(R.id.ivHead, 8);
        sViewsWithIds.put(R.id.tvCompanyName, 9);
        sViewsWithIds.put(R.id.tvp, 10);
        sViewsWithIds.put(R.id.tvCommentNum, 11);
        sViewsWithIds.put(R.id.recyclerview, 12);
    }

    public ActivityProductMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size is 13: the twelve mapped ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[7];
        // ivHead must be a RoundImageView in the layout, and zsvView a RecycerScrollView, or the
        // casts throw ClassCastException.
        this.ivHead = (RoundImageView) bindings[8];
        this.ivImage = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag once the views are mapped, so the same root cannot pass
        // bind's tag check again.
        this.mboundView0.setTag(null);
        this.recyclerview = (RecyclerView) bindings[12];
        this.refresh = (MaterialRefreshLayout) bindings[3];
        this.relayout = (RelativeLayout) bindings[6];
        this.toButton = (Button) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.tvCommentNum = (TextView) bindings[11];
        this.tvCompanyName = (TextView) bindings[9];
        this.tvp = (LinearLayout) bindings[10];
        this.zsvView = (RecycerScrollView) bindings[4];
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so a binding pass is pending right after
        // construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The write happens under the lock, so it cannot race with the read-and-clear in
            // executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has run after the latest invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns false because no variable id is recognised here.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: there is nothing observable whose change could require a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags ends the pending state. No view is updated.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityProductMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default component on, so both three-argument forms behave like the
        // four-argument one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_product_message, root, attachToRoot, bindingComponent);
    }

    public static ActivityProductMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the inflated root unattached, ready for
        // bind.
        return bind(inflater.inflate(R.layout.activity_product_message, null, false), bindingComponent);
    }

    public static ActivityProductMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must still carry the marker tag that the layout gives its root. Otherwise the
        // RuntimeException below reports the tag it found.
        if ("layout/activity_product_message_0".equals(view.getTag())) {
            return new ActivityProductMessageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
