/*
 * Wraps one inflated activity_product_details_dialog view tree and exposes its twenty id-bearing
 * views as public final fields, each looked up once at construction. The static table gives each
 * view id a slot in the array that mapBindings fills, and the constructor copies each slot into
 * its field with a cast. Nothing is bound to data, so the dirty-flag cycle does no view work:
 * invalidateAll marks the binding dirty and requests a rebind, and executeBindings only clears the
 * flag. The static inflate and bind methods are the entry points, and bind refuses any view whose
 * tag does not name this layout.
 */
package org.obvaren.fzdzjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.custom.TagGroup;
import com.custom.TagGroups;

import org.obvaren.fzdzjy.R;

public class ActivityProductDetailsDialogBinding extends ViewDataBinding {
    /**
     * A null value tells mapBindings that no layouts are pulled in through include tags.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. Slot 0 is kept for the root,
     * so the ids use slots 1 to 20.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout LinOk;
    public final RelativeLayout alp;
    public final RelativeLayout btnClose;
    public final Button btnL;
    public final Button btnOk;
    public final Button btnR;
    public final Button etNum;
    public final LinearLayout guigeline;
    public final ImageView image;
    /**
     * Starts at -1 so that every bit reads as dirty until the constructor's invalidateAll sets it
     * to 1. Zero means no rebind is pending.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final LinearLayout relTag;
    public final TextView sducr;
    public final TagGroup tagGroup;
    public final ScrollView tagScroll;
    public final TagGroups tagTop;
    public final TextView tvBuymin;
    public final TextView tvNum;
    public final TextView tvSize;
    public final TextView tvTitleName;
    public final TextView tvType;
    public final TextView yanse;

    static {
        sViewsWithIds = new SparseIntArray();

        // For example, tv_titleName gets slot 1, so the view with that id reaches tvTitleName
        // through bindings[1].
        sViewsWithIds.put(R.id.tv_titleName, 1);
        sViewsWithIds.put(R.id.tv_size, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.tv_type, 4);
        sViewsWithIds.put(R.id.tv_buymin, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
        sViewsWithIds.put(R.id.alp, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.guigeline, 9);
        sViewsWithIds.put(R.id.tag_scroll, 10);
        sViewsWithIds.put(R.id.rel_tag, 11);
        sViewsWithIds.put(R.id.yanse, 12);
        sViewsWithIds.put(R.id.tag_group, 13);
        sViewsWithIds.put(R.id.sducr, 14);
        sViewsWithIds.put(R.id.tag_Top, 15);
        sViewsWithIds.put(R.id.btn_l, 16);
        sViewsWithIds.put(R.id.et_num, 17);
        sViewsWithIds.put(R.id.btn_r, 18);
        sViewsWithIds.put(R.id.Lin_ok, 19);
        sViewsWithIds.put(R.id.btn_ok, 20);
    }

    public ActivityProductDetailsDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size is 21: the root in slot 0 plus the twenty ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.LinOk = (LinearLayout) bindings[19];
        this.alp = (RelativeLayout) bindings[7];
        this.btnClose = (RelativeLayout) bindings[6];
        this.btnL = (Button) bindings[16];
        this.btnOk = (Button) bindings[20];
        this.btnR = (Button) bindings[18];
        // Each cast must match the view class in the layout. Here the et_num view must be a
        // Button, or construction fails with ClassCastException.
        this.etNum = (Button) bindings[17];
        this.guigeline = (LinearLayout) bindings[9];
        this.image = (ImageView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker from the root's tag. setRootTag below then links this binding
        // object to the root.
        this.mboundView0.setTag(null);
        this.relTag = (LinearLayout) bindings[11];
        this.sducr = (TextView) bindings[14];
        this.tagGroup = (TagGroup) bindings[13];
        this.tagScroll = (ScrollView) bindings[10];
        this.tagTop = (TagGroups) bindings[15];
        this.tvBuymin = (TextView) bindings[5];
        this.tvNum = (TextView) bindings[3];
        this.tvSize = (TextView) bindings[2];
        this.tvTitleName = (TextView) bindings[1];
        this.tvType = (TextView) bindings[4];
        this.yanse = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // The flags are read and written under the instance monitor, so a call from another thread
        // cannot interleave with executeBindings clearing them.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings runs, and again after each
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id, because this binding holds no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable objects are watched, so a field change never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting the flags to zero is the whole pass, because there are no view updates to
            // apply.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityProductDetailsDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductDetailsDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and builds the binding from the tagged
        // root view.
        return DataBindingUtil.inflate(inflater, R.layout.activity_product_details_dialog, root, attachToRoot, bindingComponent);
    }

    public static ActivityProductDetailsDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductDetailsDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not applied until the view
        // is added to a container.
        return bind(inflater.inflate(R.layout.activity_product_details_dialog, null, false), bindingComponent);
    }

    public static ActivityProductDetailsDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductDetailsDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root still tagged with this layout's marker is accepted. A root that was already
        // bound has a null tag, so binding it a second time throws.
        if ("layout/activity_product_details_dialog_0".equals(view.getTag())) {
            return new ActivityProductDetailsDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
