/*
 * Exposes the views of one inflated activity_register tree, including four EditTexts, two plain
 * View dividers, two ImageViews and a Toolbar, as typed public final fields. Seventeen ids map to
 * array slots in a static table, mapBindings fills those slots from the root, and the constructor
 * casts each slot into its field. Because nothing is bound to data, the dirty flag is set by
 * invalidateAll and cleared by executeBindings with no view updates between them. Instances come
 * from inflate or bind. bind accepts a root only while it still carries this layout's marker tag.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.fzdzjy.R;

public class ActivityRegisterBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the seventeen ids to slots 1 to 17. The root LinearLayout takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Begins at -1, then the constructor's invalidateAll sets it to 1. Zero means no pass is
     * pending.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final TextView registerAgreement;
    public final Button registerBtn;
    public final EditText registerCode;
    public final View registerCodeline;
    public final LinearLayout registerCodeview;
    public final EditText registerInvite;
    public final EditText registerPhone;
    public final EditText registerPwd;
    public final LinearLayout registerRepeatInvite;
    public final View registerRepeatLine;
    public final EditText registerRepeatPwd;
    public final LinearLayout registerRepeatView;
    public final TextView registerSendcode;
    public final LinearLayout registerView;
    public final ImageView see1;
    public final ImageView see2;
    public final Toolbar toolbar;

    static {
        sViewsWithIds = new SparseIntArray();

        // For example, R.id.register_phone maps to 3, so registerPhone is read from bindings[3]
        // and cast to EditText.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.register_view, 2);
        sViewsWithIds.put(R.id.register_phone, 3);
        sViewsWithIds.put(R.id.register_sendcode, 4);
        sViewsWithIds.put(R.id.register_codeview, 5);
        sViewsWithIds.put(R.id.register_code, 6);
        sViewsWithIds.put(R.id.register_codeline, 7);
        sViewsWithIds.put(R.id.register_pwd, 8);
        sViewsWithIds.put(R.id.see1, 9);
        sViewsWithIds.put(R.id.register_repeat_view, 10);
        sViewsWithIds.put(R.id.register_repeat_pwd, 11);
        sViewsWithIds.put(R.id.see2, 12);
        sViewsWithIds.put(R.id.register_repeat_line, 13);
        sViewsWithIds.put(R.id.register_repeat_invite, 14);
        sViewsWithIds.put(R.id.register_invite, 15);
        sViewsWithIds.put(R.id.register_btn, 16);
        sViewsWithIds.put(R.id.register_agreement, 17);
    }

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size is 18: seventeen mapped ids plus the root at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the marker tag is removed from the root, that view can no longer pass bind's check.
        this.mboundView0.setTag(null);
        this.registerAgreement = (TextView) bindings[17];
        this.registerBtn = (Button) bindings[16];
        this.registerCode = (EditText) bindings[6];
        // registerCodeline and registerRepeatLine are cast only to View, so any view class with
        // those ids fits these fields.
        this.registerCodeline = (View) bindings[7];
        this.registerCodeview = (LinearLayout) bindings[5];
        this.registerInvite = (EditText) bindings[15];
        this.registerPhone = (EditText) bindings[3];
        this.registerPwd = (EditText) bindings[8];
        this.registerRepeatInvite = (LinearLayout) bindings[14];
        this.registerRepeatLine = (View) bindings[13];
        // register_repeat_pwd must be an EditText in the layout. Every other typed cast likewise
        // has to match its view class, or construction throws ClassCastException.
        this.registerRepeatPwd = (EditText) bindings[11];
        this.registerRepeatView = (LinearLayout) bindings[10];
        this.registerSendcode = (TextView) bindings[4];
        this.registerView = (LinearLayout) bindings[2];
        this.see1 = (ImageView) bindings[9];
        this.see2 = (ImageView) bindings[12];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings returns true
        // right after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flag is written under the same monitor that executeBindings uses to read and
            // clear it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Because the layout declares no variables, any id gets false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, the method never reports a change.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flag drops to zero, which is all this pass does, because no expressions are
            // bound.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_register under root and returns the binding built for
        // its tagged root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params from XML are dropped until a
        // container adds the view.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    public static ActivityRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag fails this check, and so does a root this class has already bound,
        // because its constructor cleared the tag.
        if ("layout/activity_register_0".equals(view.getTag())) {
            return new ActivityRegisterBinding(bindingComponent, view);
        }
        // The message shows the tag that was found, which helps tell an unbound foreign view from
        // a root bound before.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
