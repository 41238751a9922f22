// Replacement for the maker's ad info (com.lannevel.union.sdk.bean): the fields that the drawad package reads.
package com.lannevel.union.sdk.bean;

public class AdInfo {
    public String adId;
    public String state;
    public String downloadUrl;
    public double videoDuration;
}
