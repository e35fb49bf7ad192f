/*
 * Fills seven text views of the transfer details layout from a PaymentDetailsModel.
 * setPaymentdetailModel, or setVariable with the matching id, stores the model, sets dirty bit 0x1
 * and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings copies and clears the
 * flags under the lock. If either bit is set, it reads each getter and writes the text. The eighth
 * view, the customer bank name title, is found by id only and never receives text here.
 */
package com.nornerix.microbanking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.BR;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.connectIps.pojo.PaymentDetailsModel;

public class FragmentBlankTransferFragmentsDetailsBindingImpl extends FragmentBlankTransferFragmentsDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title view is looked up by id, at slot 8. mapBindings places the other bound
        // text views in slots 1 to 7, locating them by the tags the layout gives them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCustomerBankNameTitle, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBlankTransferFragmentsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses nine slots: 0 for the root LinearLayout, 1 to 7 for the bound text views and 8 for
        // the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is not field order: slot 3 feeds tvAccountName and slot 1 feeds tvBankName, for
     * example. Each cast must stay paired with the slot its view occupies.
     */
    private FragmentBlankTransferFragmentsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings used to find these views; the references are already held in
        // the fields.
        this.tvBankName.setTag(null);
        this.tvAccountNumber.setTag(null);
        this.tvAccountName.setTag(null);
        this.tvAmount.setTag(null);
        this.tvRemarks.setTag(null);
        this.tvTransactionId.setTag(null);
        this.tvDate.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh with no variable change. executeBindings tests
                // against mask 0x3, so this bit alone rewrites every text view.
                mDirtyFlags = 0x2L;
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
        // Only the payment model id is recognised; any other id returns false and changes nothing.
        // A value that is not a PaymentDetailsModel throws ClassCastException on the cast.
        if (BR.paymentdetailModel == variableId) {
            setPaymentdetailModel((PaymentDetailsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaymentdetailModel(@Nullable PaymentDetailsModel PaymentdetailModel) {
        this.mPaymentdetailModel = PaymentdetailModel;
        synchronized(this) {
            // The OR keeps any pending 0x2 from invalidateAll, so 0x2 | 0x1 = 0x3 and a single
            // pass handles both.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the model property changed.
        notifyPropertyChanged(BR.paymentdetailModel);
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next frame produce a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock matters: if a setter runs on another thread
        // during the pass, it sets fresh bits that schedule a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentDetailsModel paymentdetailModel = mPaymentdetailModel;
        String paymentdetailModelBankName = null;
        String paymentdetailModelAccountNumber = null;
        String paymentdetailModelAccountName = null;
        String paymentdetailModelAmount = null;
        String paymentdetailModelRemarks = null;
        String paymentdetailModelTransactionId = null;
        String paymentdetailModelDate = null;

        // For example, flags are 0x2 after construction and 0x3 after a model is set. Either value
        // ANDed with 0x3 is nonzero, so the views update. A pass that sees 0 writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every local stays null, and the setText calls below clear all
            // seven views.
            if (paymentdetailModel != null) {
                paymentdetailModelBankName = paymentdetailModel.getBankName();
                paymentdetailModelAccountNumber = paymentdetailModel.getAccountNumber();
                paymentdetailModelAccountName = paymentdetailModel.getAccountName();
                paymentdetailModelAmount = paymentdetailModel.getAmount();
                paymentdetailModelRemarks = paymentdetailModel.getRemarks();
                paymentdetailModelTransactionId = paymentdetailModel.getTransactionId();
                paymentdetailModelDate = paymentdetailModel.getDate();
            }

            this.tvBankName.setText(paymentdetailModelBankName);
            this.tvAccountNumber.setText(paymentdetailModelAccountNumber);
            this.tvAccountName.setText(paymentdetailModelAccountName);
            this.tvAmount.setText(paymentdetailModelAmount);
            this.tvRemarks.setText(paymentdetailModelRemarks);
            this.tvTransactionId.setText(paymentdetailModelTransactionId);
            this.tvDate.setText(paymentdetailModelDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentdetailModel
        flag 1 (0x2L): null
    flag mapping end*/
}
