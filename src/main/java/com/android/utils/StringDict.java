/*
 * Turns Base64 ciphertext strings back into plain text through a lazily created singleton. Class
 * initialization fills the word table and then builds the passphrase from it. The first value call
 * creates the instance, which hashes that passphrase into both the cipher key and the IV. Each
 * later call decodes Base64 and decrypts, and it falls back to returning its input when anything
 * fails.
 */
package com.android.utils;

import android.os.Build;

import com.unity3d.player.StringFog;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StringDict {
    private static volatile StringDict instance;
    public static final String KEY1;
    public static final String KEY2;
    public static final String KEY3;
    public static final String KEY4;
    public static final String KEY5;
    public static final String KEY6;
    public static final String KEY7;
    public static final String KEY8;
    public static final String KEY9;
    public static final String KEY10;
    /**
     * Word table that key() picks its passphrase pieces from by index.
     */
    private static final String[] keyW;
    static {
        KEY1 = StringFog.decrypt(new byte[]{}, new byte[]{});
        KEY2 = StringFog.decrypt(new byte[]{}, new byte[]{});
        KEY3 = StringFog.decrypt(new byte[]{}, new byte[]{});
        KEY4 = StringFog.decrypt(new byte[]{}, new byte[]{});
        KEY5 = StringFog.decrypt(new byte[]{}, new byte[]{});
        KEY6 = StringFog.decrypt(new byte[]{}, new byte[]{});
        KEY7 = StringFog.decrypt(new byte[]{}, new byte[]{});
        KEY8 = StringFog.decrypt(new byte[]{}, new byte[]{});
        KEY9 = StringFog.decrypt(new byte[]{}, new byte[]{});
        KEY10 = StringFog.decrypt(new byte[]{}, new byte[]{});

        keyW = new String[]{};
    }
    /**
     * This line must stay below the static block. Static initializers run in text order, so
     * placing it earlier would make key() read keyW while it is still null.
     */
    private static final String key = key();
    private SecretKeySpec keySpec;
    private IvParameterSpec ivSpec;

    /**
     * The key bytes are the full digest of the passphrase, and the IV reuses its first 16 bytes.
     * If the digest were shorter than 16 bytes, copyOfRange would pad the IV with zeros. A missing
     * algorithm or charset is rethrown unchecked, which makes instance() fail.
     */
    private StringDict() {
        byte[] key2;
        try {
            MessageDigest digest = MessageDigest.getInstance(StringFog.decrypt(new byte[]{}, new byte[]{}));
            key2 = digest.digest(key.getBytes(StringFog.decrypt(new byte[]{}, new byte[]{})));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        keySpec = new SecretKeySpec(key2, StringFog.decrypt(new byte[]{}, new byte[]{}));
        ivSpec = new IvParameterSpec(Arrays.copyOfRange(key2, 0, 16));
    }

    /**
     * Uses double-checked locking. Because the field is volatile, other threads see a fully built
     * instance after the unlocked first check.
     */
    private static StringDict instance() {
        if (instance == null) {
            synchronized (StringDict.class) {
                if (instance == null) {
                    instance = new StringDict();
                }
            }
        }
        return instance;
    }

    private String decode(String data) {
        try {
            Cipher cipher = Cipher.getInstance(StringFog.decrypt(new byte[]{}, new byte[]{}));
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            byte[] decrypted;
            // java.util.Base64 exists only from API 26, so older devices use android.util.Base64.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                decrypted = cipher.doFinal(Base64.getDecoder().decode(data));
            } else {
                decrypted = cipher.doFinal(android.util.Base64.decode(data, android.util.Base64.DEFAULT));
            }
            // Uses the platform default charset, which is UTF-8 on Android.
            return new String(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so callers get the input back unchanged instead of
        // null.
        return data;
    }

    public static String value(String data) {
        return instance().decode(data);
    }

    /**
     * Joins 16 table entries in a fixed index order. Some indexes, such as 0 and 12, appear more
     * than once.
     */
    public static String key() {
        return keyW[7] + keyW[0] + keyW[15] + keyW[10] + keyW[13] + keyW[0] +
                keyW[12] + keyW[4] + keyW[11] + keyW[8] + keyW[18] + keyW[19] +
                keyW[2] + keyW[14] + keyW[12] + keyW[12];
    }
}
