/*
 * Encrypts and decrypts text with the platform RC4 cipher, turning the result into URL-safe Base64
 * without line breaks. The key's ASCII bytes are the raw cipher key. Failures never throw: encrypt
 * returns null and decrypt returns an empty string.
 */
package com.nornerix.microbanking.crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RC4 {

    public RC4() {
    }


    /**
     * Each call starts a new cipher from the key, so the same data and key always yield the same
     * output. Example: a 5-character ASCII input gives 5 cipher bytes, encoded as 8 Base64
     * characters.
     */
    public String encrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("ASCII"), "RC4"));
            byte[] encryptedData = cipher.update(data.getBytes("UTF-8"));
            // URL_SAFE uses '-' and '_' instead of '+' and '/', so decrypt must decode with the
            // same flag.
            return Base64.encodeToString(encryptedData, Base64.NO_WRAP | Base64.URL_SAFE);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reverses encrypt: it decodes the URL-safe Base64 and then runs the cipher again with the
     * same key bytes. Bad Base64, an unusable key or any other exception all come back as an empty
     * string, which cannot be told apart from decrypting an empty input.
     */
    public String decrypt(String data, String key) {
        try {
            byte[] decodedValue = Base64.decode(data, Base64.URL_SAFE);
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("ASCII"), "RC4"));
            byte[] decryptedData = cipher.update(decodedValue);
            return new String(decryptedData, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }


}
