/*
 * Response body of the OTP-required check: a message plus a nested detail whose otpRequired flag
 * is boxed, so it can be null when absent.
 */
package com.nornerix.microbanking.validation.otpValidation.pojo;

public class ReqOtpResponse {
    private String message;
    private Detail detail;

    public String getMessage() {
        return message;
    }

    public Detail getDetail() {
        return detail;
    }

    public static class Detail {
        private Boolean otpRequired;

        public Boolean getOtpRequired() {
            return otpRequired;
        }
    }
}
