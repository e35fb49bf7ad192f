/*
 * Holds an eligibility reply: a message, plus details saying whether the user is eligible and for
 * what amount.
 */
package com.nornerix.microbanking.model.smartSapati;

public class SapatiEligibilityResponse {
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
         * These are primitives, so if the reply omits them they default to false and 0.0.
         */
        private boolean eligible;
        private double eligibleAmount;

        public boolean isEligible() {
            return eligible;
        }

        public double getEligibleAmount() {
            return eligibleAmount;
        }
    }
}
