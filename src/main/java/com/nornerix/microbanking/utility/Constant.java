/*
 * Shared compile-time constants: a client id string, two feature flags, one integer code and two
 * key strings.
 */
package com.nornerix.microbanking.utility;

public class Constant {
    public static final String CLIENT_ID = "NX4MB7Q2KD";
    public static final boolean IS_GOODWILL = false;
    public static final boolean HAS_OTP_VERIFICATION_ON_BANK_TRANSFER = true;
    public static final int PAYMENT_AUTH_CODE = 1201;
    public static final String isAuthenticated = "isAuthenticated";
    public static final String MPIN = "mpin";
}
