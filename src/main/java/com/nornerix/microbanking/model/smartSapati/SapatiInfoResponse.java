/*
 * Holds a loan info reply: a message, plus details giving a maximum amount, an interest rate and a
 * tenure in days.
 */
package com.nornerix.microbanking.model.smartSapati;

public class SapatiInfoResponse {
    private String message;
    private Details details;

    public String getMessage() {
        return message;
    }

    public Details getDetails() {
        return details;
    }

    public static class Details {
        /**
         * These are primitives, so a missing value reads as 0 rather than null, unlike the boxed
         * amounts in SmartSapatiDueResponse.
         */
        private double maxAmount;
        private double interestRate;
        private int tenureDays;

        public double getMaxAmount() {
            return maxAmount;
        }

        public double getInterestRate() {
            return interestRate;
        }

        public int getTenureDays() {
            return tenureDays;
        }
    }
}
