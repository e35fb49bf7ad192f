/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, exchanging ciphertext as
 * Base64 text. Both directions build a fresh Cipher through cipher(mode). Any failure, such as bad
 * Base64 or wrong padding, makes either method return null rather than throw.
 */
package com.nornerix.microbanking.qr.myqr;

import android.util.Base64;

import com.nornerix.microbanking.utility.Constant;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class QrCipher {

    public static String encrypt(String message) {
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(message.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String encryptedMessage) {
        try {
            byte[] original = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encryptedMessage, Base64.DEFAULT));
            return new String(original, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        // The key is the first 16 characters of CLIENT_ID written twice, so CLIENT_ID needs at
        // least 8 characters or substring throws. The characters must be ASCII to give 16 bytes.
        // The same bytes also serve as the IV.
        byte[] key = (Constant.CLIENT_ID + Constant.CLIENT_ID).substring(0, 16).getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return cipher;
    }
}
