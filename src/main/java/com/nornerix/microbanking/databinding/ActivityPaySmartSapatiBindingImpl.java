/*
 * Binding for activity_pay_smart_sapati that locates its views once through a 13-slot array and
 * passes rebind work on to the included toolbar binding. mDirtyFlags is read and written under the
 * instance lock and records pending work. executeBindings clears it and runs the toolbar's pending
 * bindings; setVariable stores nothing.
 */
package com.nornerix.microbanking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.nornerix.microbanking.BR;
import com.nornerix.microbanking.R;

public class ActivityPaySmartSapatiBindingImpl extends ActivityPaySmartSapatiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: slot 0 is the root LinearLayout, slot 1 is the included toolbar, and
        // slots 2 to 12 are the views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Maps each view id to its slot, so noDataLayout lands in slot 2 and btnProceed in slot
        // 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.noDataLayout, 2);
        sViewsWithIds.put(R.id.dataLayout, 3);
        sViewsWithIds.put(R.id.spinnerAccount, 4);
        sViewsWithIds.put(R.id.sourceSpinnerAccount, 5);
        sViewsWithIds.put(R.id.principalTV, 6);
        sViewsWithIds.put(R.id.interestAmountTV, 7);
        sViewsWithIds.put(R.id.fineTV, 8);
        sViewsWithIds.put(R.id.totalTV, 9);
        sViewsWithIds.put(R.id.amountET, 10);
        sViewsWithIds.put(R.id.etRemarks, 11);
        sViewsWithIds.put(R.id.btnProceed, 12);
    }

    public ActivityPaySmartSapatiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPaySmartSapatiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the local field 0 that onFieldChange checks.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[4]
            , (com.nornerix.microbanking.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Registers the toolbar binding as contained, so it is bound along with this one.
        setContainedBinding(this.toolbarTop);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to root so it can later be retrieved from the view; the layout tag
        // on slot 0 was cleared just before.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; it replaces that value
        // with 0x2, invalidates the toolbar and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no flags of its own set, pending work in the toolbar still counts.
        return toolbarTop.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change on local field 0 sets bit 0x1; every other change is ignored
        // and returns false.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs, so a change raised during that run sets a
            // new flag instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
