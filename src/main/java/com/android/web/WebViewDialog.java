package com.android.web;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a title and a web page (privacy policy, user agreement), with the js bridge InJavaScriptLocalObj.
 */
public class WebViewDialog extends Dialog {

    private final TextView titleView;
    private final WebView webView;

    public WebViewDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(activity);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new InJavaScriptLocalObj(activity, webView), "InJavaScriptLocalObj");
        layout.addView(titleView);
        layout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(layout);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * @param type 0: privacy policy, 1: user agreement (the caller reports it; the page is the same)
     */
    public void setData(String title, String url, int type) {
        titleView.setText(title);
        webView.loadUrl(url);
    }
}
