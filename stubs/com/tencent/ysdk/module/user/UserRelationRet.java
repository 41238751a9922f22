// Stand-in for the game platform service's relation result (never filled here).
package com.tencent.ysdk.module.user;

public class UserRelationRet {
}
