/*
 * Seals and opens string values with one AES key fixed when the object is built. decrypt accepts
 * only text made by encrypt under a key from the same four parts, because otherwise the GCM tag
 * check fails and the failure comes back as CryptoException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the stored values with AES-GCM under a key derived (SHA-256) from the given parts;
 * output is Base64 of a random 12-byte IV followed by the ciphertext.
 */
final class Cryptor {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final SecretKeySpec key;

    /**
     * A checked wrapper, so callers must handle any cipher, key or Base64 failure.
     */
    static final class CryptoException extends Exception {
        CryptoException(Throwable cause) {
            super(cause);
        }
    }

    Cryptor(String part1, String part2, String part3, String part4) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // A null part is hashed as the text "null". The zero byte after each part keeps splits
            // such as "ab","c" and "a","bc" from giving the same key.
            for (String part : new String[]{part1, part2, part3, part4}) {
                digest.update(String.valueOf(part).getBytes(StandardCharsets.UTF_8));
                digest.update((byte) 0);
            }
            this.key = new SecretKeySpec(digest.digest(), "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String encrypt(String value) throws CryptoException {
        try {
            byte[] iv = new byte[12];
            // A fresh IV on each call means the same value encrypts to different text each time.
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new CryptoException(e);
        }
    }

    String decrypt(String value) throws CryptoException {
        try {
            byte[] in = Base64.decode(value, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the IV and the rest is ciphertext with its 128-bit tag. Input
            // shorter than 12 bytes, or altered in any byte, fails here or in doFinal.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new CryptoException(e);
        }
    }
}
