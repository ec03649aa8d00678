/*
 * Encrypts and decrypts HTTP bodies with AES/CBC/PKCS5Padding and one fixed key. Each encryption
 * draws a fresh random IV and puts it in front of the ciphertext. Decryption reads that IV back
 * from the first 16 bytes, so both ends must use this layout.
 */
package com.calvenia.core;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's HTTP body encryption: AES/CBC/PKCS5Padding with the key held here. An encrypted body is
 * the 16-byte random IV followed by the ciphertext. The backend stand-in uses the same class.
 */
public final class Secure {
    /**
     * SecretKeySpec uses these bytes as the AES key, so their count sets the key size: it must be
     * 16, 24 or 32.
     */
    private static final byte[] KEY = "calvenia.body.k1".getBytes(java.nio.charset.StandardCharsets.UTF_8);
    private static final SecureRandom RANDOM = new SecureRandom();

    private Secure() {
    }

    /**
     * Output length is 16 plus the padded ciphertext. PKCS5 always adds padding, so a 20-byte
     * input gives a 32-byte body and 48 bytes in total, and an empty input gives 16 + 16 = 32.
     */
    public static byte[] encryptBytes(byte[] plain) throws CryptoException {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain);
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw new CryptoException(e);
        }
    }

    public static byte[] decryptBytes(byte[] data) throws CryptoException {
        // Any valid output is at least 32 bytes (IV plus one block) and a multiple of 16, so for
        // example 40 bytes is rejected here, before the cipher runs.
        if (data == null || data.length < 32 || data.length % 16 != 0) {
            throw new CryptoException(new IllegalArgumentException("bad encrypted length"));
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(Arrays.copyOfRange(data, 0, 16)));
            // A wrong key or corrupt data usually fails the padding check with a
            // GeneralSecurityException, which is wrapped below.
            return cipher.doFinal(data, 16, data.length - 16);
        } catch (GeneralSecurityException e) {
            throw new CryptoException(e);
        }
    }

    /** Encryption or decryption failed. */
    public static final class CryptoException extends Exception {
        public CryptoException(Throwable cause) {
            super(cause);
        }
    }
}
