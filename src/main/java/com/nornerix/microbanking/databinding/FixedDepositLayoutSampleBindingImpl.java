/*
 * Binds the fixed-deposit sample layout, eight text views for account number, balance, dates,
 * interest frequency and rate, product and transition amount, to typed fields with no variables. A
 * nine-slot array from mapBindings supplies the root LinearLayout at 0 and the text views at 1 to
 * 8, which go to the parent in that order. The dirty flag cycle runs, but executeBindings changes
 * no view.
 */
package com.nornerix.microbanking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class FixedDepositLayoutSampleBindingImpl extends FixedDepositLayoutSampleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's number is its index in the bindings array; the constructor reads indexes 1 to
        // 8 in this same order and casts each to TextView.
        sViewsWithIds.put(R.id.accountNumberTV, 1);
        sViewsWithIds.put(R.id.balanceTV, 2);
        sViewsWithIds.put(R.id.closingDateTV, 3);
        sViewsWithIds.put(R.id.interestFrequencyTV, 4);
        sViewsWithIds.put(R.id.interestRateTV, 5);
        sViewsWithIds.put(R.id.openingDateTV, 6);
        sViewsWithIds.put(R.id.productTV, 7);
        sViewsWithIds.put(R.id.transitionAmountTV, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FixedDepositLayoutSampleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 equals the root slot plus eight ids; sIncludes is null because nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FixedDepositLayoutSampleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag is cleared before setRootTag attaches this binding to root, so the view can
        // later be mapped back to this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this is true even before invalidateAll;
            // executeBindings is the only place that sets it to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
