/*
 * Binds one account list row layout by finding fourteen views by id and passing them, in id-table
 * order, to the superclass; the root LinearLayout is held privately. mapBindings returns a
 * fifteen-slot array that the private constructor casts slot by slot. The row has no data
 * variables. The dirty flag is set only by invalidateAll and cleared by executeBindings, and no
 * text is written to the row's views here.
 */
package com.nornerix.microbanking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class ItemRowAccountListNewBindingImpl extends ItemRowAccountListNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this table: the arrow image is 1, the interest row 2, the download image 3
        // and the details row 4, then the ten text views take 5 to 14. The private constructor
        // reads the same numbers.
        sViewsWithIds.put(R.id.arrowShow, 1);
        sViewsWithIds.put(R.id.interestLayout, 2);
        sViewsWithIds.put(R.id.ivDownloadInvoice, 3);
        sViewsWithIds.put(R.id.layoutDetails, 4);
        sViewsWithIds.put(R.id.tvAccountNumber, 5);
        sViewsWithIds.put(R.id.tvAccountNumber1, 6);
        sViewsWithIds.put(R.id.tvAccountType, 7);
        sViewsWithIds.put(R.id.tvAccountType1, 8);
        sViewsWithIds.put(R.id.tvAccuratedIntrest, 9);
        sViewsWithIds.put(R.id.tvActualBalance, 10);
        sViewsWithIds.put(R.id.tvBalance, 11);
        sViewsWithIds.put(R.id.tvBranch, 12);
        sViewsWithIds.put(R.id.tvClientCode, 13);
        sViewsWithIds.put(R.id.tvIntrestRate, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRowAccountListNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is one more than the highest slot number: 14 + 1 = 15, with slot 0 for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemRowAccountListNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table: ImageViews at 1 and 3, LinearLayouts at 2 and 4, and
        // TextViews at 5 to 14. If a view's type in the layout changes without its cast changing,
        // creating a row throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be retrieved from the row view.
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled.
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
