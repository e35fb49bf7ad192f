/*
 * Empty class, used as the argument type of QrContract.View.onPaymentSuccess.
 */
package com.nornerix.microbanking.qr.qrpayment.QRDAO;

public class QRResponse {
}
