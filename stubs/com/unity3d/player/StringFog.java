// Stand-in for the class a string-hiding build step generates: decodes nothing, applies no key, returns the bytes as they stand.
package com.unity3d.player;

import java.nio.charset.StandardCharsets;

public class StringFog {
    public static String decrypt(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
