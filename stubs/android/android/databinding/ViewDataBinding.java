// Stand-in for the Android data-binding library's ViewDataBinding (android.databinding), not the real library:
// the superclass of the binding classes. mapBindings puts the layout root and the views with known ids into
// their slots; requestRebind runs the bindings at once.
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    /** Included layouts of a binding; no binding here includes any (their sIncludes are null). */
    public static class IncludedLayouts {
    }

    private final View mRoot;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    /**
     * Slot 0 is the root; every descendant whose id is a key of viewsWithIds goes into the slot given
     * by its value (the first one found when an id repeats).
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (root instanceof ViewGroup) {
            mapChildren((ViewGroup) root, bindings, viewsWithIds);
        }
        return bindings;
    }

    private static void mapChildren(ViewGroup parent, Object[] bindings, SparseIntArray viewsWithIds) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int id = child.getId();
            if (id != View.NO_ID && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index > 0 && bindings[index] == null) {
                    bindings[index] = child;
                }
            }
            if (child instanceof ViewGroup) {
                mapChildren((ViewGroup) child, bindings, viewsWithIds);
            }
        }
    }

    public View getRoot() {
        return mRoot;
    }

    /** Marks the root as bound: DataBindingUtil.bind on it again returns this binding. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * The real library schedules executeBindings for a later frame; this runs it at once on the
     * calling thread.
     */
    protected void requestRebind() {
        executeBindings();
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();
}
