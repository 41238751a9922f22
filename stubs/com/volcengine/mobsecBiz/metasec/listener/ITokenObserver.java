// Stand-in for the risk-control service's registration callback: receives the device token.
package com.volcengine.mobsecBiz.metasec.listener;

public interface ITokenObserver {
    void onTokenLoaded(String token);
}
