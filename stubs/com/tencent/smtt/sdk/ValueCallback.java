// Stand-in for the X5 web view's ValueCallback: the platform's ValueCallback under the SDK's name.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
