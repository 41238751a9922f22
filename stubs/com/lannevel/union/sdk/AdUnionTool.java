// Replacement for the maker's ad SDK entry (com.lannevel.union.sdk): the version of this replacement.
package com.lannevel.union.sdk;

public final class AdUnionTool {
    public static String getSdkVersionName() {
        return "1.0.0";
    }
}
