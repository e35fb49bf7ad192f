/*
 * Holds a bill inquiry result whose data sits in a nested Detail of four customer strings.
 * getDetail returns null when no detail was filled, so callers must check before reading fields.
 */
package com.nornerix.microbanking.kukl.pojo;

import java.io.Serializable;

public class KuklBillInquiryResponse implements Serializable {
    private Detail detail;

    public Detail getDetail() {
        return detail;
    }

    /**
     * Serializable as well, so the whole response can be serialized, for example into a Bundle.
     */
    public static class Detail implements Serializable {
        private String customerName;
        private String customerNo;
        private String areaNumber;
        private String customerCode;

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerNo() {
            return customerNo;
        }

        public String getAreaNumber() {
            return areaNumber;
        }

        public String getCustomerCode() {
            return customerCode;
        }
    }
}
