/*
 * Holds the reply to a loan application: a message, plus details with the new loan account number
 * and amount.
 */
package com.nornerix.microbanking.model.smartSapati;

public class SmartSapatiApplyResponse {
    private String message;
    private Details details;

    public String getMessage() {
        return message;
    }

    public Details getDetails() {
        return details;
    }

    public static class Details {
        private String loanAccountNumber;
        /**
         * A missing amount reads as 0.0, while a missing account number stays null.
         */
        private double amount;

        public String getLoanAccountNumber() {
            return loanAccountNumber;
        }

        public double getAmount() {
            return amount;
        }
    }
}
