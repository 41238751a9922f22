// Stand-in for the game platform service's wake-up result (never filled here).
package com.tencent.ysdk.module.user;

public class WakeupRet {
}
