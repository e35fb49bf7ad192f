/*
 * Immutable result of a data check: a pass or fail status and a message, both fixed at
 * construction.
 */
package com.nornerix.microbanking.validation.dataValidation;

public class DataValidation {
    private final boolean status;
    private final String message;

    public DataValidation(boolean status, String message) {
        this.status = status;
        this.message = message;
    }

    public boolean status() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
