// Replacement for the maker's AES helper (com.appbox.baseutils): AES-CBC with a random IV, Base64 text; the key is this replacement's own.
package com.appbox.baseutils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    private static final SecretKeySpec KEY = new SecretKeySpec("stub-aes-key-16b".getBytes(StandardCharsets.UTF_8), "AES");

    private static Cipher cipher(int mode, byte[] iv) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, KEY, new IvParameterSpec(iv));
        return c;
    }

    public static String encrypt(String text) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            byte[] ct = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, 16 + ct.length);
            System.arraycopy(ct, 0, out, 16, ct.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String text) {
        try {
            byte[] in = Base64.getDecoder().decode(text);
            if (in.length < 32) {
                throw new IllegalArgumentException("not an AES text");
            }
            return new String(cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(in, 16)).doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String sign(String nonce, String et, String secret) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest((nonce + et + secret).getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
