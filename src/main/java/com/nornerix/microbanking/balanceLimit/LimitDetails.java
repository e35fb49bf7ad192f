/*
 * Declares an empty class with no fields or methods.
 */
package com.nornerix.microbanking.balanceLimit;

public class LimitDetails {
}
