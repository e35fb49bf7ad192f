/*
 * Serializable response model whose nested Detail carries a single URL string. The string stays
 * null unless deserialization fills it.
 */
package com.nornerix.microbanking.transactiondetails.model;

import java.io.Serializable;

public class DownloadPdfResponseModel implements Serializable {
    private Detail detail;

    public Detail getDetail() {
        return detail;
    }

    public static class Detail implements Serializable {
        private String URL;

        public String getURL() {
            return URL;
        }
    }
}
