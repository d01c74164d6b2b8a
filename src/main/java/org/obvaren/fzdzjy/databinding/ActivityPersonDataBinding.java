/*
 * Binds the activity_person_data layout, whose root is a LinearLayout, to final view fields, and
 * declares no variables. bind verifies the root's layout tag before the constructor runs. The
 * constructor then maps the 15 id-bearing views into slots 1 to 15 and casts each into its field.
 * The dirty-flag methods follow the usual rebinding steps, but executeBindings writes nothing to
 * the views.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.RoundImageView;

import org.obvaren.fzdzjy.R;

public class ActivityPersonDataBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Links each view id to its slot in the mapped array. For example, R.id.et_username goes to
     * slot 6, and the constructor casts that slot to EditText for etUsername. Slot 0 is never
     * listed because it holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_ok, 2);
        sViewsWithIds.put(R.id.rl_head, 3);
        sViewsWithIds.put(R.id.iv_head_pic, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.et_username, 6);
        sViewsWithIds.put(R.id.rl_company, 7);
        sViewsWithIds.put(R.id.tv2, 8);
        sViewsWithIds.put(R.id.tv_company_name, 9);
        sViewsWithIds.put(R.id.rl_phone, 10);
        sViewsWithIds.put(R.id.tv3, 11);
        sViewsWithIds.put(R.id.tv_phone, 12);
        sViewsWithIds.put(R.id.rl_mail, 13);
        sViewsWithIds.put(R.id.tv4, 14);
        sViewsWithIds.put(R.id.tv_mail, 15);
    }
    // views
    public final TextView btnOk;
    public final EditText etUsername;
    public final RoundImageView ivHeadPic;
    private final LinearLayout mboundView0;
    public final RelativeLayout rlCompany;
    public final RelativeLayout rlHead;
    public final RelativeLayout rlMail;
    public final RelativeLayout rlPhone;
    public final Toolbar toolbar;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tv4;
    public final TextView tvCompanyName;
    public final TextView tvMail;
    public final TextView tvPhone;

    public ActivityPersonDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 16 is the root plus the 15 table entries. A new id needs both this number and
        // the table raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnOk = (TextView) bindings[2];
        this.etUsername = (EditText) bindings[6];
        // The slot must really hold a RoundImageView. If the layout declared a different widget
        // under iv_head_pic, this cast would throw ClassCastException during construction.
        this.ivHeadPic = (RoundImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the slot-0 view once the views are mapped.
        this.mboundView0.setTag(null);
        this.rlCompany = (RelativeLayout) bindings[7];
        this.rlHead = (RelativeLayout) bindings[3];
        this.rlMail = (RelativeLayout) bindings[13];
        this.rlPhone = (RelativeLayout) bindings[10];
        this.toolbar = (Toolbar) bindings[1];
        this.tv1 = (TextView) bindings[5];
        this.tv2 = (TextView) bindings[8];
        this.tv3 = (TextView) bindings[11];
        this.tv4 = (TextView) bindings[14];
        this.tvCompanyName = (TextView) bindings[9];
        this.tvMail = (TextView) bindings[15];
        this.tvPhone = (TextView) bindings[12];
        setRootTag(root);
        // Runs after the field initialiser, so it replaces the all-ones start value with 1 before
        // scheduling a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // Locks on this, like invalidateAll and executeBindings, so the read sees the latest write
        // of the flags.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        // Every id is rejected, because the layout binds no variables; callers always get false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notice is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in a single locked step. After this, hasPendingBindings
        // reports false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityPersonDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets the data binding utility inflate the layout into the given parent and attach it if
        // requested.
        return DataBindingUtil.<ActivityPersonDataBinding>inflate(inflater, R.layout.activity_person_data, root, attachToRoot, bindingComponent);
    }
    public static ActivityPersonDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonDataBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent and attach off gives back the layout root itself, which bind
        // then checks.
        return bind(inflater.inflate(R.layout.activity_person_data, null, false), bindingComponent);
    }
    public static ActivityPersonDataBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonDataBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly this string passes. A null or different tag raises a
        // RuntimeException that quotes the tag it found.
        if (!"layout/activity_person_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonDataBinding(bindingComponent, view);
    }
}
