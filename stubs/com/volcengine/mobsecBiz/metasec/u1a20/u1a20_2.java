// Stand-in for the risk-control service's registration callback: receives the device token.
package com.volcengine.mobsecBiz.metasec.u1a20;

public interface u1a20_2 {
    void ᨠ(String token);
}
