/*
 * Gives typed access to the views of the fragment3 layout, which include a toolbar, a search row,
 * an expandable list, a refresh layout and a product RecyclerView. A static id-to-slot table
 * drives mapBindings, which fills a 12-slot array from the inflated tree, and the constructor
 * casts each slot into a public field. The inflate and bind factories all reach the constructor,
 * with bind() rejecting any view whose tag is not "layout/fragment3_0". A lock-guarded dirty-flag
 * long records whether a binding pass is still due.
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;
import com.custom.DrawableCenterEditText;
import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;

import org.obvaren.fzdzjy.R;

public class Fragment3Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are 11 entries using slots 1 to 11. Slot 0 belongs to the outer LinearLayout, which
     * has no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView btnFenlei;
    public final ImageView btnSaoyisao;
    public final DrawableCenterEditText edittext;
    public final ExpandableListView expandlist;
    public final ImageCycleViewHome1 ivCarousel;
    public final LinearLayout lineTop;
    public final LinearLayout liner;
    private final LinearLayout mboundView0;
    public final MaterialRefreshLayout refresh;
    public final RecyclerView rvProduct;
    public final RecycerScrollView scrollView;
    public final Toolbar toolbar;
    /**
     * -1 sets every bit, so a new binding is dirty until its first executeBindings pass.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.line_top, 2);
        sViewsWithIds.put(R.id.btn_fenlei, 3);
        sViewsWithIds.put(R.id.edittext, 4);
        sViewsWithIds.put(R.id.btn_saoyisao, 5);
        sViewsWithIds.put(R.id.expandlist, 6);
        sViewsWithIds.put(R.id.liner, 7);
        sViewsWithIds.put(R.id.refresh, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.ivCarousel, 10);
        sViewsWithIds.put(R.id.rvProduct, 11);
    }

    public Fragment3Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 12 is one more than the highest slot, 11. Raising a slot in the table means
        // raising this count too.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnFenlei = (ImageView) bindings[3];
        this.btnSaoyisao = (ImageView) bindings[5];
        this.edittext = (DrawableCenterEditText) bindings[4];
        this.expandlist = (ExpandableListView) bindings[6];
        this.ivCarousel = (ImageCycleViewHome1) bindings[10];
        this.lineTop = (LinearLayout) bindings[2];
        this.liner = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the layout tag means bind() on this same view would now throw instead of
        // building a second binding.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[8];
        this.rvProduct = (RecyclerView) bindings[11];
        this.scrollView = (RecycerScrollView) bindings[9];
        this.toolbar = (Toolbar) bindings[1];
        // Stores the binding on the root view so it can be retrieved from the view.
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind; that pass only clears the flag.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The rebind is queued rather than run here, which leaves hasPendingBindings true until it
        // executes.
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
        // No variable ids are accepted, because the layout declares none.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observed fields, so this always returns false.
        return false;
    }

    protected void executeBindings() {
        // The layout has no bound expressions, so only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Once cleared, the binding reports no pending work until invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }

    public static Fragment3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static Fragment3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses fragment3 with the caller's parent and attach flag. DataBindingUtil builds the
        // binding from the layout's tag.
        return DataBindingUtil.inflate(inflater, R.layout.fragment3, root, attachToRoot, bindingComponent);
    }

    public static Fragment3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static Fragment3Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means the layout gets no parent layout params. bind() then validates the
        // tag.
        return bind(inflater.inflate(R.layout.fragment3, null, false), bindingComponent);
    }

    public static Fragment3Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static Fragment3Binding bind(View view, DataBindingComponent bindingComponent) {
        // Matching exactly "layout/fragment3_0" keeps a view from another layout from being cast
        // into these fields.
        if ("layout/fragment3_0".equals(view.getTag())) {
            return new Fragment3Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
