/*
 * Opens the URL passed in the "quDaoUrl" extra inside this activity's WebView through the Baichuan
 * trade SDK, using a WebViewClient that watches every navigation. When a navigation to the fixed
 * callback host carries a code parameter, the code is saved through SPUserUtils, returned to the
 * caller with result code 888, and the activity finishes. getRelationId posts the stored uid and a
 * code as JSON, then stores the returned relation id and also finishes with result 888. config is
 * assigned in initViews before the WebView is opened, and both the WebView callback and the
 * request callback use it.
 */
package com.dalritor.ykh.cui;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseActivity;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.RelationIdModel;
import com.dalritor.ykh.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class QuDaoWebActivity extends BaseActivity {
    /**
     * Passed to AlibcShowParams.setBackUrl when the page is opened.
     */
    String backUrl = "alisdk://";

    private SPUserUtils config;

    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int setContentViewID() {
        return R.layout.qudaoweb_activity;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // Must be set before openByUrl, because the navigation callback calls config.setQuDaocode.
        config = SPUserUtils.sharedInstance();
        Intent intent = getIntent();
        if (intent != null) {
            String quDaoUrl = intent.getStringExtra("quDaoUrl");
            Logger.d("url为：" + quDaoUrl);
            WebSettings settings = webView.getSettings();
            // JavaScript and DOM storage are switched on before openByUrl loads the page, so the
            // first page already runs with them.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            openByUrl(quDaoUrl, webView);
        }
    }

    /**
     * 通过url进行百川
     *
     * @param url
     * @param webView
     */
    private void openByUrl(String url, WebView webView) {
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        // The page opens with the Native open type and client type "taobao".
        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl(backUrl);
        // The taoke params start from three empty strings, and only the pid is set afterwards.
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid("YOUR_TAOKE_PID");

        // No tracking parameters are sent; the map stays empty.
        HashMap<String, String> trackParams = new HashMap<>();
        AlibcTrade.openByUrl(this, "", url, webView, new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only URLs on this host with a "code" query parameter are captured; its value is
                // what gets stored and returned.
                if (url.startsWith("http://203.0.113.10:8080/") && (url.contains("?code=") || url.contains("&code="))) {
                    Logger.d("url：" + url);
                    // UrlUtil.parse runs three times on the same URL, and each run gives the same
                    // value; for example "…?code=abc&state=1" gives "abc".
                    Logger.d("code" + UrlUtil.parse(url).params.get("code"));
                    String quDaocode = UrlUtil.parse(url).params.get("code");
                    Logger.d("quDaocode:" + quDaocode);
                    // The code is stored in the shared config before the result is sent back, so
                    // it stays available after this activity closes.
                    config.setQuDaocode(quDaocode);
                    Intent intent = new Intent();
                    intent.putExtra("code", UrlUtil.parse(url).params.get("code"));
                    // The caller reads the code from the "code" extra of a result with code 888.
                    setResult(888, intent);
                    finish();

                }
                // Returning false lets the WebView load every URL, including the captured one,
                // even after finish() has been called.
                return false;
            }

        }, new WebChromeClient(), alibcShowParams, alibcTaokeParams, trackParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                //trade success
                AlibcLogger.i("WebViewActivity", "request success");
            }

            @Override
            public void onFailure(int code, String msg) {
                //trade failed
                AlibcLogger.e("WebViewActivity", "code=" + code + ", msg=" + msg);
                // Only failure code -1 shows msg to the user; every other failure is only logged.
                if (code == -1) {
                    Toast.makeText(QuDaoWebActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 用授权code获取relationId
     *
     * @param code
     */
    private void getRelationId(String code) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The request body pairs the stored uid with the authorization code passed in.
            jsonObject.put("uid", config.getUid());
            jsonObject.put("code", code);
            // Tagging the request with this activity lets OkGo cancel it by tag.
            OkGo.<RelationIdModel>post(Api.getRelationId)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<RelationIdModel>(QuDaoWebActivity.this) {
                        @Override
                        public void onSuccess(Response<RelationIdModel> response) {
                            // The server's result note is shown before the relation id is stored.
                            toast(response.body().getResultNote());
                            String relationId = response.body().getRelationId();
                            config.setRelationId(relationId);
                            // Saving the preferences writes the relation id to storage before the
                            // activity finishes.
                            config.savePreferences();
                            Intent intent = new Intent();
                            // This path returns the code under "quDaocode", while the WebView path
                            // uses "code"; both use result code 888.
                            intent.putExtra("quDaocode", code);
                            setResult(888, intent);
                            finish();


                        }

                    });
        } catch (JSONException e) {
            // On a JSONException no request is sent, and the activity stays open.
            e.printStackTrace();
        }

    }


    @Override
    public void initData() {

    }


}
