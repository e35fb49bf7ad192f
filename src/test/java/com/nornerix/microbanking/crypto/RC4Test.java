/*
 * Checks RC4 against a fixed ciphertext for a known key and plaintext, then that decrypt restores
 * the plaintext.
 */
package com.nornerix.microbanking.crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class RC4Test {

    @Test
    public void encryptsKnownVectorAndRoundTrips() {
        RC4 rc4 = new RC4();
        String encrypted = rc4.encrypt("Attack at dawn", "Secret");
        StringBuilder hex = new StringBuilder();
        // encrypt returns URL-safe Base64, so the bytes are decoded and written as hex before
        // being compared.
        for (byte b : Base64.getUrlDecoder().decode(encrypted)) hex.append(String.format("%02X", b));
        assertEquals("45A01F645FC35B383552544B9BF5", hex.toString());
        assertEquals("Attack at dawn", rc4.decrypt(encrypted, "Secret"));
    }
}
