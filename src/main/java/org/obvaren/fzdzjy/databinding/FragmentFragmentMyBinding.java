/*
 * Binds the fragment_fragment_my layout, which combines a header with an avatar, username, message
 * icon and count, and three titled sections, each with its own RecyclerView, inside a refresh
 * layout. The static table gives 18 view ids fixed slots. The constructor passes it to mapBindings
 * for a 19-slot array and casts each slot to its public field. All creation paths end in the
 * constructor, and bind() first requires the root tag "layout/fragment_fragment_my_0". A
 * lock-guarded dirty-flag long is the only mutable state; it is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.RoundImageView;

import org.obvaren.fzdzjy.R;

public class FragmentFragmentMyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 18 are listed here. Slot 0, the outer LinearLayout, is found by its layout tag
     * rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView TvNum;
    public final FrameLayout frameLayout;
    public final ImageView iconRight0;
    public final RoundImageView ivHead;
    private final LinearLayout mboundView0;
    public final ImageView message;
    public final MaterialRefreshLayout refresh;
    public final RelativeLayout rlAllCommon;
    public final RelativeLayout rlAllMore;
    public final RelativeLayout rlAllOrder;
    public final LinearLayout rlBg;
    public final RecyclerView rvAllorder;
    public final RecyclerView rvCommon;
    public final RecyclerView rvMore;
    public final TextView sessionCommon;
    public final TextView sessionTitle;
    public final TextView sessionTitle11;
    public final TextView sessionTitleMore;
    public final TextView tvUsername;
    /**
     * -1 leaves every bit set, so the binding is dirty before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.rl_bg, 3);
        sViewsWithIds.put(R.id.ivHead, 4);
        sViewsWithIds.put(R.id.tv_username, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.TvNum, 7);
        sViewsWithIds.put(R.id.rl_all_order, 8);
        sViewsWithIds.put(R.id.session_title, 9);
        sViewsWithIds.put(R.id.session_title11, 10);
        sViewsWithIds.put(R.id.icon_right0, 11);
        sViewsWithIds.put(R.id.rv_allorder, 12);
        sViewsWithIds.put(R.id.rl_all_common, 13);
        sViewsWithIds.put(R.id.session_common, 14);
        sViewsWithIds.put(R.id.rv_common, 15);
        sViewsWithIds.put(R.id.rl_all_more, 16);
        sViewsWithIds.put(R.id.session_title_more, 17);
        sViewsWithIds.put(R.id.rv_more, 18);
    }

    public FragmentFragmentMyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 19 is the highest slot, 18, plus one. The null includes argument means no included
        // layouts are expanded.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // Each cast must match the view type declared for that id in the layout, or a
        // ClassCastException is thrown during construction.
        this.TvNum = (TextView) bindings[7];
        this.frameLayout = (FrameLayout) bindings[2];
        this.iconRight0 = (ImageView) bindings[11];
        this.ivHead = (RoundImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag makes any later bind() on this view throw, so each root view
        // gets at most one binding from bind().
        this.mboundView0.setTag(null);
        this.message = (ImageView) bindings[6];
        this.refresh = (MaterialRefreshLayout) bindings[1];
        this.rlAllCommon = (RelativeLayout) bindings[13];
        this.rlAllMore = (RelativeLayout) bindings[16];
        this.rlAllOrder = (RelativeLayout) bindings[8];
        this.rlBg = (LinearLayout) bindings[3];
        this.rvAllorder = (RecyclerView) bindings[12];
        this.rvCommon = (RecyclerView) bindings[15];
        this.rvMore = (RecyclerView) bindings[18];
        this.sessionCommon = (TextView) bindings[14];
        this.sessionTitle = (TextView) bindings[9];
        this.sessionTitle11 = (TextView) bindings[10];
        this.sessionTitleMore = (TextView) bindings[17];
        this.tvUsername = (TextView) bindings[5];
        // Attaches this binding to the root so it can be looked up from the view afterwards.
        setRootTag(root);
        // Dirties the binding and queues the first pass. Until it runs, hasPendingBindings returns
        // true.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only the value 1 is ever set, because no variables or observables need their own
            // bits.
            this.mDirtyFlags = 1;
        }
        // Queues executeBindings instead of running it, so several invalidations before the pass
        // lead to one pass.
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
        // The layout declares no variables, so every id is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observed fields, so nothing can report a change.
        return false;
    }

    protected void executeBindings() {
        // The layout has no bound expressions, so only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The binding is clean once this is 0, and it stays clean until invalidateAll sets it
            // to 1 again.
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentFragmentMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFragmentMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes the caller's parent and attach flag to DataBindingUtil, which creates this
        // binding for the layout.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_my, root, attachToRoot, bindingComponent);
    }

    public static FragmentFragmentMyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFragmentMyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout params from a container are not applied, then
        // validates the view through bind().
        return bind(inflater.inflate(R.layout.fragment_fragment_my, null, false), bindingComponent);
    }

    public static FragmentFragmentMyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFragmentMyBinding bind(View view, DataBindingComponent bindingComponent) {
        // An exact match on the tag string is required. A null or different tag goes to the
        // exception, whose message includes that tag.
        if ("layout/fragment_fragment_my_0".equals(view.getTag())) {
            return new FragmentFragmentMyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
