// Stand-in for the game platform service's anti-addiction instruction.
package com.tencent.ysdk.module.antiaddiction.model;

public class AntiAddictRet {
    public int ret, modal, type;
    public String title, content, url;
}
