/*
 * Validates a destination account by handing every argument, including the isCoop flag, to
 * SmartSapatiModel.validateAccount. That model is built from the given DaoSession.
 * IsValidateCallback only narrows SmartSapatiInterface.IsValidateCallback, so a callback of this
 * type passes straight through.
 */
package com.nornerix.microbanking.validation;

import com.nornerix.microbanking.bankingTab.smart_sapati.mvp.SmartSapatiInterface;
import com.nornerix.microbanking.bankingTab.smart_sapati.mvp.SmartSapatiModel;
import com.nornerix.microbanking.model.DaoSession;

public class ValidationModel {
    private final SmartSapatiModel smartSapatiModel;

    public ValidationModel(DaoSession daoSession) {
        smartSapatiModel = new SmartSapatiModel(daoSession);
    }

    public void isValidate(String destinationAccountNumber, String destinationAccountName, String destinationBankId,
                           String destinationBranchId, final IsValidateCallback callback, boolean isCoop) {
        smartSapatiModel.validateAccount(destinationAccountNumber, destinationAccountName, destinationBankId,
                destinationBranchId, callback, isCoop);
    }

    public interface IsValidateCallback extends SmartSapatiInterface.IsValidateCallback {
    }
}
