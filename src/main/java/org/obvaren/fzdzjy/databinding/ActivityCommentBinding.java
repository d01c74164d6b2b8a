/*
 * Provides typed fields for the views of the activity_comment layout and binds no data into them.
 * Instances come from the static inflate or bind methods, and the constructor fills the fields
 * once from mapBindings. The dirty flag only records whether executeBindings is still due, and
 * executeBindings changes no view.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.obvaren.fzdzjy.R;

/**
 * Binding for the activity_comment layout (write a review): toolbar, text field and submit button.
 */
public class ActivityCommentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets a slot from 1 to 5 in the bindings array, and slot 0 belongs to the root
     * layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.rel, 3);
        sViewsWithIds.put(R.id.et, 4);
        sViewsWithIds.put(R.id.rel_submit, 5);
    }
    // views
    public final EditText et;
    public final ImageView img;
    private final LinearLayout mboundView0;
    public final RelativeLayout rel;
    public final RelativeLayout relSubmit;
    public final Toolbar toolbar;

    public ActivityCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 6 is the root slot plus the five ids. For example, et is read from slot 4 and
        // relSubmit from slot 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.et = (EditText) bindings[4];
        this.img = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the "layout/activity_comment_0" tag that bind requires, so the same view cannot
        // pass bind's check a second time.
        this.mboundView0.setTag(null);
        this.rel = (RelativeLayout) bindings[3];
        this.relSubmit = (RelativeLayout) bindings[5];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Starts the binding with a rebind pending.
        invalidateAll();
    }

    /**
     * The write here and the reads in hasPendingBindings and executeBindings all hold the instance
     * lock.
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
     * No binding variables exist, so every id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Never reports a change, since no observable fields were registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is all it does, which makes hasPendingBindings return false afterwards.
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

    public static ActivityCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, the view takes its layout parameters from root but is not added to
     * it.
     */
    public static ActivityCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCommentBinding>inflate(inflater, R.layout.activity_comment, root, attachToRoot, bindingComponent);
    }
    public static ActivityCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the layout_* attributes on the layout's top element are dropped.
     */
    public static ActivityCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_comment, null, false), bindingComponent);
    }
    public static ActivityCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException for any view whose tag is not "layout/activity_comment_0",
     * including a null tag.
     */
    public static ActivityCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommentBinding(bindingComponent, view);
    }
}
