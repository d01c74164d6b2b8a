/*
 * Gives typed access to the views of the activity_classify_product layout without binding any data
 * to them. The static inflate and bind methods create an instance, and the constructor looks up
 * the eight id'd views once through mapBindings. The dirty-flag methods only track whether a
 * rebind is pending, and executeBindings writes nothing to the views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.DrawableCenterEditText;

import org.obvaren.fzdzjy.R;

/**
 * Binding for the activity_classify_product layout: search bar, category list on the left and the
 * refreshable product or sub-category list on the right.
 */
public class ActivityClassifyProductBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for the
     * root, so the eight ids take slots 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.edittext, 3);
        sViewsWithIds.put(R.id.btn_search, 4);
        sViewsWithIds.put(R.id.listviews, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.goclassify, 7);
        sViewsWithIds.put(R.id.rvProduct, 8);
    }
    // views
    public final ImageView back;
    public final TextView btnSearch;
    public final DrawableCenterEditText edittext;
    public final TextView goclassify;
    public final ListView listviews;
    private final LinearLayout mboundView0;
    public final MaterialRefreshLayout refresh;
    public final RecyclerView rvProduct;
    public final Toolbar toolbar;

    public ActivityClassifyProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 9 is one root slot plus the eight ids. A smaller count would leave no room for
        // slot 8, which holds rvProduct.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast must agree with the view class the layout declares for that id, or
        // construction fails with a ClassCastException.
        this.back = (ImageView) bindings[2];
        this.btnSearch = (TextView) bindings[4];
        this.edittext = (DrawableCenterEditText) bindings[3];
        this.goclassify = (TextView) bindings[7];
        this.listviews = (ListView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag on the slot-0 view removes the "layout/activity_classify_product_0"
        // marker that bind checks. A later bind on that view therefore fails the check and throws.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[6];
        this.rvProduct = (RecyclerView) bindings[8];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the flag under the instance lock that hasPendingBindings and executeBindings also take,
     * so all three see a consistent value.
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
     * Accepts no variables, and every id is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The constructor registers no observed fields by passing 0, so a change is never reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock. With no variables, there is nothing to write to
     * the views.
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
     * Uses the default binding component and continues in the four-argument overload.
     */
    public static ActivityClassifyProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout under root, attaching it only when attachToRoot is true,
     * and returns the matching binding.
     */
    public static ActivityClassifyProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityClassifyProductBinding>inflate(inflater, R.layout.activity_classify_product, root, attachToRoot, bindingComponent);
    }
    public static ActivityClassifyProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the layout_* attributes of the top element are not applied. The
     * tag is then checked through bind.
     */
    public static ActivityClassifyProductBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_classify_product, null, false), bindingComponent);
    }
    public static ActivityClassifyProductBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view tagged "layout/activity_classify_product_0". Any other tag, including
     * null, throws a RuntimeException that names the tag.
     */
    public static ActivityClassifyProductBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_classify_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClassifyProductBinding(bindingComponent, view);
    }
}
