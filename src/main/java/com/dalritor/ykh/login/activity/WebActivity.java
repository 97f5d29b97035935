/*
 * Shows either a web page or an agreement text in a WebView. Callers use one of the two
 * actionStart overloads. initView reads the extras "title", "url" and "type" and configures the
 * WebView. It loads the url when one is given; otherwise it asks Api.findAgreement for the
 * agreement of that type, renders the returned HTML and takes the toolbar title from the reply.
 * With neither url nor type, the view stays blank.
 */
package com.dalritor.ykh.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.BaseModel;
import com.google.gson.annotations.SerializedName;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页/协议页。
 * actionStart(context, type)：从 Api.findAgreement 取该类型的协议（"1" 注册协议，"3" 隐私政策），
 * 标题用协议标题，正文是 HTML；
 * actionStart(context, title, url) 或 extras "title"、"url"：打开该网址，标题栏显示 title。
 */
public class WebActivity extends BaseTooBarActivity {

    @BindView(R.id.webView)
    WebView mWebView;

    private String title;
    private String url;
    private String type;

    /**
     * Only "type" is put, so initView takes the agreement branch.
     */
    public static void actionStart(Context context, String type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * No "type" is put, so initView loads this url directly.
     */
    public static void actionStart(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_web;
    }

    @Override
    public void initTooBar() {
        // 协议页的标题在 findAgreement 返回后设置
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra leaves its field null, and TextUtils.isEmpty treats null as empty in the
        // checks below.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        type = getIntent().getStringExtra("type");
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 页面内的链接仍在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        // A non-empty url wins over type when an intent carries both.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        } else if (!TextUtils.isEmpty(type)) {
            findAgreement();
        }
    }

    /**
     * 获取协议：请求 {"type": type}，返回 title、content(HTML)
     */
    private void findAgreement() {
        try {
            // The request body is {"type": type}, with type exactly as passed to actionStart.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            OkGo.<AgreementModel>post(Api.findAgreement)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<AgreementModel>(this) {
                        @Override
                        public void onSuccess(Response<AgreementModel> response) {
                            AgreementModel model = response.body();
                            // getTitle returns "" when the reply has no title.
                            setTitle(model.getTitle());
                            // The base URL and the history URL are both null. getContent returns
                            // "" for missing content, so the WebView loads an empty page instead
                            // of receiving null.
                            mWebView.loadDataWithBaseURL(null, model.getContent(), "text/html", "utf-8", null);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * findAgreement 的返回
     */
    public static class AgreementModel extends BaseModel {
        /**
         * Gson fills these from the "title" and "content" keys, next to BaseModel's result and
         * resultNote.
         */
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getContent() {
            return content == null ? "" : content;
        }
    }
}
