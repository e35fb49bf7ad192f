/*
 * Empty class, used as the argument type of QrContract.View.showPersonalQr.
 */
package com.nornerix.microbanking.qr.myqr.pojo;

public class MyQrResponseMain {
}
