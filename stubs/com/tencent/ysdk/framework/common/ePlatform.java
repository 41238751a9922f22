// Stand-in for the game platform service's login platform choice.
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    Guest
}
