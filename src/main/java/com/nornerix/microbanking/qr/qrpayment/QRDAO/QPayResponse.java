/*
 * Read-only holder for a QPay details reply: status, message and a QPayDetails payload. It is
 * Serializable, so it can be put into an Intent or Bundle.
 */
package com.nornerix.microbanking.qr.qrpayment.QRDAO;

import java.io.Serializable;

public class QPayResponse implements Serializable {
    private String status;
    private String message;
    private QPayDetails details;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public QPayDetails getDetails() {
        return details;
    }
}
