package com.calvenia.vpn.util;

import android.util.Base64;

import com.calvenia.core.Secure;

import java.nio.charset.StandardCharsets;

/** Reads a value written as Base64 (NO_WRAP) of Secure.encryptBytes(utf8); null when it cannot be read. */
public final class TokenCodec {
    public static String decode(String encoded) {
        try {
            return new String(Secure.decryptBytes(Base64.decode(encoded, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Secure.CryptoException | IllegalArgumentException e) {
            return null;
        }
    }
}
