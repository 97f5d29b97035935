/*
 * Shows a web page in a MyWebView, taking the title and URL from the launching intent's webTitle
 * and webUrl extras. Links with http or https stay inside the view, and other schemes are handed
 * to the system. initViews does all the setup, and initData does nothing.
 */
package com.dalritor.ykh.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseActivity;
import com.dalritor.ykh.widget.MyWebView;

public class LiWebviewtwoActivity extends BaseActivity {
    private WebView webView;

    @Override
    public void initViews(Bundle savedInstanceState) {
        ImageView imgbac = (ImageView) findViewById(R.id.finishBack);
        TextView titlename = (TextView) findViewById(R.id.titleName);


        imgbac.setVisibility(View.VISIBLE);
        imgbac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The share button is hidden here, so its listener, which opens ShareActivity with a fixed
        // mSharUrl extra, runs only if the view is made visible again.
        ImageView toimg = (ImageView) findViewById(R.id.image1);
        toimg.setVisibility(View.GONE);
        toimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LiWebviewtwoActivity.this, ShareActivity.class);
                intent.putExtra("mSharUrl", "http://p.qiao.baidu.com/cps/chat?siteId=SITE_ID&userId=USER_ID");
                startActivity(intent);
            }
        });

        MyWebView myWebView = findViewById(R.id.webView);
        webView = myWebView.getWebView();


        Intent it = getIntent();
        String title = it.getStringExtra("webTitle");
        String urls = it.getStringExtra("webUrl");
        // A missing webTitle extra gives null, which TextView shows as empty text.
        titlename.setText(title);
        webView.loadUrl(urls);


        WebSettings webSettings = myWebView.getWebView().getSettings();
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setJavaScriptEnabled(true);
        //设置 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadsImagesAutomatically(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        // Built-in pinch zoom is on, but the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        // Wide viewport together with overview mode lays the page out at its declared width and
        // scales it down to fit the screen.
        webSettings.setLoadWithOverviewMode(true);


        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                // 非 http/https 链接交给系统处理
                try {
                    // Any scheme other than http: or https:, such as tel:, is sent out as
                    // ACTION_VIEW. If parsing or starting the activity throws, for example when no
                    // app handles the scheme, returning false lets the WebView try the URL itself.
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // Web links load in this same view, and returning true keeps the system browser
                // from opening.
                webView.loadUrl(url);
                return true;

            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public int setContentViewID() {
        return R.layout.cuiwebview_activity;
    }


}
