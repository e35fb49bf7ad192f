/*
 * Read-only holder of a validation outcome: a status text, a message and a percentage match,
 * exposed through getters only.
 */
package com.nornerix.microbanking.validation;

public class ValidationDetail {
    private String status;
    private String message;
    private double matchPercentage;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public double getMatchPercentage() {
        return matchPercentage;
    }
}
