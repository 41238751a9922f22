// Stand-in for the game platform service's login result.
package com.tencent.ysdk.module.user;

public class UserLoginRet {
    public int flag;

    @Override
    public String toString() {
        return "UserLoginRet{flag=" + flag + "}";
    }
}
