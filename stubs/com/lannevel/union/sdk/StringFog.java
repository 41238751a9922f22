// Replacement for the maker's string hider (com.lannevel.union.sdk): returns the bytes as they are, decodes nothing.
package com.lannevel.union.sdk;

public final class StringFog {
    public static String decrypt(byte[] data, byte[] key) {
        return new String(data);
    }
}
