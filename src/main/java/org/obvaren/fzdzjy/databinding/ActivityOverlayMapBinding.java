/*
 * Binds the activity_overlay_map layout to typed view fields and has no data variables. A static
 * bind or inflate method checks the root view's layout tag. The constructor then looks up every
 * view that has an id once and casts it into a final field. The dirty-flag methods keep the
 * rebinding contract, but executeBindings has nothing to write. Build instances through bind or
 * inflate so that the tag check runs.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.view.WrappingSlidingDrawer;

import org.obvaren.fzdzjy.R;

public class ActivityOverlayMapBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the slots here run from 1 to 19. The constructor reads the same numbers; for example,
     * R.id.gMapView is put in slot 4 and cast to the MapView field gMapView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolCity, 3);
        sViewsWithIds.put(R.id.gMapView, 4);
        sViewsWithIds.put(R.id.rl_loc, 5);
        sViewsWithIds.put(R.id.ivLoc, 6);
        sViewsWithIds.put(R.id.iv_center, 7);
        sViewsWithIds.put(R.id.wp, 8);
        sViewsWithIds.put(R.id.handle, 9);
        sViewsWithIds.put(R.id.rltitle1, 10);
        sViewsWithIds.put(R.id.iv_look, 11);
        sViewsWithIds.put(R.id.tv_look, 12);
        sViewsWithIds.put(R.id.content, 13);
        sViewsWithIds.put(R.id.bom, 14);
        sViewsWithIds.put(R.id.rltitle2, 15);
        sViewsWithIds.put(R.id.lookdetail, 16);
        sViewsWithIds.put(R.id.iv_look2, 17);
        sViewsWithIds.put(R.id.tv_look2, 18);
        sViewsWithIds.put(R.id.rvNav, 19);
    }
    // views
    public final RelativeLayout bar;
    public final LinearLayout bom;
    public final LinearLayout content;
    public final MapView gMapView;
    public final RelativeLayout handle;
    public final ImageView ivCenter;
    public final ImageView ivLoc;
    public final ImageView ivLook;
    public final ImageView ivLook2;
    public final LinearLayout lookdetail;
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlLoc;
    public final LinearLayout rltitle1;
    public final RelativeLayout rltitle2;
    public final RecyclerView rvNav;
    public final TextView toolCity;
    public final Toolbar toolbar;
    public final TextView tvLook;
    public final TextView tvLook2;
    public final WrappingSlidingDrawer wp;

    public ActivityOverlayMapBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observed local fields, which fits onFieldChange ignoring every
        // change.
        super(bindingComponent, root, 0);
        // The 20 is the array length: the root in slot 0 plus the 19 table entries. If a new id
        // goes into the table, this count must grow with it, or reading the new slot goes out of
        // range.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.bar = (RelativeLayout) bindings[1];
        this.bom = (LinearLayout) bindings[14];
        this.content = (LinearLayout) bindings[13];
        this.gMapView = (MapView) bindings[4];
        this.handle = (RelativeLayout) bindings[9];
        this.ivCenter = (ImageView) bindings[7];
        this.ivLoc = (ImageView) bindings[6];
        this.ivLook = (ImageView) bindings[11];
        this.ivLook2 = (ImageView) bindings[17];
        this.lookdetail = (LinearLayout) bindings[16];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the slot-0 view after mapping, so that string no longer sits on
        // it as its tag.
        this.mboundView0.setTag(null);
        this.rlLoc = (RelativeLayout) bindings[5];
        this.rltitle1 = (LinearLayout) bindings[10];
        this.rltitle2 = (RelativeLayout) bindings[15];
        this.rvNav = (RecyclerView) bindings[19];
        this.toolCity = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        this.tvLook = (TextView) bindings[12];
        this.tvLook2 = (TextView) bindings[18];
        this.wp = (WrappingSlidingDrawer) bindings[8];
        setRootTag(root);
        // Field initialisers run after super returns, so mDirtyFlags is all ones at this point.
        // invalidateAll narrows it to 1 and queues a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs, because only that method
            // resets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        // No layout variables exist, so every variableId is refused and nothing is stored.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that invalidateAll uses. A concurrent
        // invalidation is either taken here or left pending, never half-seen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityOverlayMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOverlayMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOverlayMapBinding>inflate(inflater, R.layout.activity_overlay_map, root, attachToRoot, bindingComponent);
    }
    public static ActivityOverlayMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOverlayMapBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then goes through bind, so the fresh root
        // must carry the expected tag.
        return bind(inflater.inflate(R.layout.activity_overlay_map, null, false), bindingComponent);
    }
    public static ActivityOverlayMapBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOverlayMapBinding bind(View view, DataBindingComponent bindingComponent) {
        // With the literal on the left, a null tag counts as a mismatch instead of causing a
        // NullPointerException. A view from any other layout throws here.
        if (!"layout/activity_overlay_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOverlayMapBinding(bindingComponent, view);
    }
}
