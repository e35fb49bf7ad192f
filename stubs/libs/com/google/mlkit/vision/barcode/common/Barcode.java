// Stand-in for ML Kit barcode scanning (com.google.mlkit.vision.barcode.common.Barcode): one decoded code.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public static final int FORMAT_QR_CODE = 256;

    private final String rawValue;

    /**
     * Only the raw value is kept, unlike ML Kit's Barcode, which also gives format and bounds.
     */
    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
