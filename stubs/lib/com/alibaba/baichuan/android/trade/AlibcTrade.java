// Plain stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan, vendor SDK, not served).
// openByUrl behaves as the SDK does where it cannot hand the page to the Taobao app:
// - with a WebView: the WebViewClient/WebChromeClient are installed and the URL is loaded into it
//   (this is how the app runs the Taobao OAuth page and catches its redirect); returns 0.
// - without one: the URL is handed to the Taobao app (ACTION_VIEW, package com.taobao.taobao), else
//   to any app that opens it; if none can, callback.onFailure(-1, ...) and -1 is returned.
// No trade result exists without the SDK, so onTradeSuccess is never called.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {

    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, AlibcTradeCallback callback) {
        if (url == null || url.isEmpty()) {
            return fail(callback, "url is empty");
        }
        if (webView != null) {
            if (webViewClient != null) {
                webView.setWebViewClient(webViewClient);
            }
            if (webChromeClient != null) {
                webView.setWebChromeClient(webChromeClient);
            }
            webView.loadUrl(url);
            return 0;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage("com.taobao.taobao");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException inTaobao) {
            try {
                activity.startActivity(intent.setPackage(null));
            } catch (ActivityNotFoundException e) {
                return fail(callback, "no app can open " + url);
            }
        }
        return 0;
    }

    private static int fail(AlibcTradeCallback callback, String msg) {
        if (callback != null) {
            callback.onFailure(-1, msg);
        }
        return -1;
    }
}
