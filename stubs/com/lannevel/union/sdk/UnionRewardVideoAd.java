// Replacement for the maker's reward video ad type (com.lannevel.union.sdk): only its listener type, which nothing calls.
package com.lannevel.union.sdk;

public interface UnionRewardVideoAd {
    interface UnionRewardVideoAdListener {
    }
}
