/*
 * Turns text into Base64 of AES cipher output keyed by the raw key bytes, and turns Base64 text
 * back into a string.
 */
package com.galtano.bqsdk.utils;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Encryption {

    // Phương thức mã hóa
    public static String encrypt(String data, String secretKey) throws Exception {
        // Key bytes use the default charset. AES accepts only 16, 24 or 32 bytes, and any other
        // length makes init throw.
        SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encryptedBytes = cipher.doFinal(data.getBytes());
        return Base64.getEncoder().encodeToString(encryptedBytes);
    }



    public static String decrypt(String encryptedData, String secretKey) {
        byte[] decodedData = Base64.getDecoder().decode(encryptedData);
        return new String(decodedData);
    }
}
