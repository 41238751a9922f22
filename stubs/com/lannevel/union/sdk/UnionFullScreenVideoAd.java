// Replacement for the maker's full-screen video ad type (com.lannevel.union.sdk): only its listener type, which nothing calls.
package com.lannevel.union.sdk;

public interface UnionFullScreenVideoAd {
    interface UnionFullScreenVideoAdListener {
    }
}
