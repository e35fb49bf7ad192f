/*
 * Holds the amounts due on a loan account, split into principal, interest and fine.
 */
package com.nornerix.microbanking.model;

public class SmartSapatiDueResponse {
    private Details details;

    public Details getDetails() {
        return details;
    }

    public static class Details {
        /**
         * These are boxed Doubles, so an amount missing from the reply stays null rather than 0.
         */
        private Double principal;
        private Double interest;
        private Double fine;

        public Double getPrincipal() {
            return principal;
        }

        public Double getInterest() {
            return interest;
        }

        public Double getFine() {
            return fine;
        }
    }
}
