/*
 * Singleton holder whose getA joins selected entries of four static string arrays, in a fixed
 * order, into one string. getB returns a string from StringFog.decrypt. getA reads the arrays,
 * decrypts a log tag and message, logs them through LogUtils.d, and returns the joined string. No
 * method writes to the arrays, and the only other shared state is the lazily created instance.
 */
package com.android.utils;

import com.appbox.baseutils.LogUtils;
import com.unity3d.player.StringFog;

public class KeySignUtils {
    /**
     * getA reads indices 0 to 25 of keyW and keyD, 0 to 9 of keyN, and only 1 of keyF, so each
     * array must be at least that long for getA to return.
     */
    private static final String[] keyW = {};
    private static final String[] keyN = {};
    private static final String[] keyD = {};
    private static final String[] keyF = {};
    public static KeySignUtils instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call
     * until the public field is reassigned.
     */
    public static KeySignUtils getInstance() {
        if (instance == null) {
            instance = new KeySignUtils();
        }
        return instance;
    }

    // Assembles the key from fragments of the lookup tables.
    public String getA() {
        // The result is the plain concatenation in append order. Swapping two appends or changing
        // one index changes the returned string. Repeated indices such as keyW[24] twice in a row
        // are appended twice.
        StringBuilder builder = new StringBuilder();
        builder.append(keyW[19]);
        builder.append(keyW[25]);
        builder.append(keyD[16]);
        builder.append(keyD[3]);
        builder.append(keyW[7]);
        builder.append(keyF[1]);
        builder.append(keyD[2]);
        builder.append(keyD[11]);
        builder.append(keyD[22]);
        builder.append(keyD[19]);
        builder.append(keyD[17]);
        builder.append(keyW[24]);
        builder.append(keyW[24]);
        builder.append(keyD[1]);
        builder.append(keyD[19]);
        builder.append(keyD[0]);
        builder.append(keyF[1]);
        builder.append(keyW[7]);
        builder.append(keyW[15]);
        builder.append(keyD[4]);
        builder.append(keyW[8]);
        builder.append(keyW[16]);
        builder.append(keyD[1]);
        builder.append(keyD[18]);
        builder.append(keyD[7]);
        builder.append(keyW[23]);
        builder.append(keyW[12]);
        builder.append(keyN[0]);
        builder.append(keyN[5]);
        builder.append(keyW[15]);
        builder.append(keyD[2]);
        builder.append(keyW[21]);
        builder.append(keyW[11]);
        builder.append(keyN[7]);
        builder.append(keyW[12]);
        builder.append(keyW[16]);
        builder.append(keyD[19]);
        builder.append(keyW[19]);
        builder.append(keyN[9]);
        builder.append(keyW[17]);
        builder.append(keyD[7]);
        builder.append(keyD[9]);
        builder.append(keyW[23]);
        builder.append(keyW[7]);
        builder.append(keyW[10]);
        builder.append(keyW[25]);
        builder.append(keyW[19]);
        builder.append(keyD[25]);
        builder.append(keyW[16]);
        builder.append(keyN[9]);
        builder.append(keyW[4]);
        builder.append(keyD[3]);
        builder.append(keyW[16]);
        builder.append(keyW[18]);
        builder.append(keyD[21]);
        builder.append(keyD[2]);
        builder.append(keyW[19]);
        builder.append(keyW[11]);
        builder.append(keyW[7]);
        builder.append(keyN[7]);
        builder.append(keyD[8]);
        builder.append(keyD[4]);
        builder.append(keyD[4]);
        builder.append(keyD[15]);
        builder.append(keyN[6]);
        builder.append(keyN[5]);
        builder.append(keyD[10]);
        builder.append(keyW[6]);
        builder.append(keyD[10]);
        builder.append(keyD[22]);
        builder.append(keyW[5]);
        builder.append(keyW[20]);
        builder.append(keyW[4]);
        builder.append(keyD[6]);
        builder.append(keyW[13]);
        builder.append(keyW[11]);
        builder.append(keyW[0]);
        builder.append(keyW[16]);
        builder.append(keyD[9]);
        builder.append(keyD[19]);
        builder.append(keyW[7]);
        builder.append(keyW[8]);
        builder.append(keyW[2]);
        builder.append(keyN[4]);
        builder.append(keyD[13]);
        builder.append(keyW[13]);
        // Logging runs after the string is fully built. Both the tag and the message come from
        // StringFog.decrypt, each with its own pair of byte arrays, so the built string itself is
        // not logged.
        LogUtils.d(StringFog.decrypt(new byte[]{},
                new byte[]{}),
                StringFog.decrypt(new byte[]{},
                new byte[]{}));
        // The result is rebuilt on each call, and only the array contents affect it.
        return builder.toString();
    }

    public String getB() {
        // Reads no fields, so the result does not depend on getA having run first.
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }
}
