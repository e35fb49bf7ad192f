/*
 * Response model holding one ValidationDetail, which stays null unless deserialization fills it.
 */
package com.nornerix.microbanking.validation;

public class ValidationResponse {
    private ValidationDetail detail;

    public ValidationDetail getDetail() {
        return detail;
    }
}
