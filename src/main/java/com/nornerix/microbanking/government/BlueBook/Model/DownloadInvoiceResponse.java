/*
 * Holds an invoice download reply's message and details text. With no setters, both fields stay
 * null unless filled reflectively.
 */
package com.nornerix.microbanking.government.BlueBook.Model;

import java.io.Serializable;

public class DownloadInvoiceResponse implements Serializable {
    private String message;
    private String details;

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }
}
