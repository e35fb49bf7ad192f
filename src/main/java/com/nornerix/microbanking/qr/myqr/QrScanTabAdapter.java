/*
 * Declares an empty public class with no fields, constructors or methods beyond the defaults.
 */
package com.nornerix.microbanking.qr.myqr;

public class QrScanTabAdapter {

}
