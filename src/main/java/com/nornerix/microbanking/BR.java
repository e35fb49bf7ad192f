/*
 * Integer ids for binding variables: _all is 0 and signals a change to every property, and
 * paymentdetailModel is 1.
 */
package com.nornerix.microbanking;

public class BR {
    public static final int _all = 0;

    public static final int paymentdetailModel = 1;
}
