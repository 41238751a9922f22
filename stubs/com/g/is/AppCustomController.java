// Replacement for the maker's report-engine callbacks (com.g.is): the app's common values.
package com.g.is;

public interface AppCustomController {
    String getOaid();

    String getSmId();

    UserInfo getUserInfo();

    void setLogProducerClientError(int errCode, int logType, String errorMsg, String config);
}
