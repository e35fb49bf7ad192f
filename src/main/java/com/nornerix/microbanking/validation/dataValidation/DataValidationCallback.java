/*
 * Reports a validation outcome: whether data passed, plus a message.
 */
package com.nornerix.microbanking.validation.dataValidation;

public interface DataValidationCallback {
    void onDataValidation(boolean isValid, String msg);
}
