/*
 * Read-only Serializable holder of five strings about a taxpayer and their location, each returned
 * as stored, or null if never filled.
 */
package com.nornerix.microbanking.localGorvernment.model;

import java.io.Serializable;

public class LGBillInquiryResponseDetails implements Serializable {
    private String taxPayerType;
    private String taxPayerName;
    private String district;
    private String vdc;
    private String wardNumber;

    public String getTaxPayerType() {
        return taxPayerType;
    }

    public String getTaxPayerName() {
        return taxPayerName;
    }

    public String getDistrict() {
        return district;
    }

    public String getVdc() {
        return vdc;
    }

    public String getWardNumber() {
        return wardNumber;
    }
}
