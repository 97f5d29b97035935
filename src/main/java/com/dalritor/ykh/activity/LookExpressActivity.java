/*
 * Shows the tracking history for a parcel. It reads the courier code and parcel number from the
 * launching intent and posts a single kdniaoInfo command to the service. The returned trace
 * entries are listed in a RecyclerView in reverse of the order received; if there are none, the
 * returned reason text is shown instead. The request runs once from initView, and nothing reloads
 * it.
 */
package com.dalritor.ykh.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ideal.library.utils.GsonUtil;
import com.dalritor.ykh.R;
import com.dalritor.ykh.adapter.KuaiDiAdapter;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.GetLogisticsInfoModel;
import com.dalritor.ykh.model.KuaiDiModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快递物流信息
 */
public class LookExpressActivity extends BaseTooBarActivity {
    @BindView(R.id.rec_kuaidi)
    RecyclerView mRecKuaidi;
    @BindView(R.id.expCode)
    TextView mExpCode;
    @BindView(R.id.Reason)
    TextView Reason;
    private KuaiDiAdapter mKuaiDiAdapter;
    private String ordernum;//订单号
    private String expNo;//快递号
    private String emscode;
    private String emsno;

    @Override
    public int setContentViewID() {
        return R.layout.activity_look_logistics;
    }

    @Override
    public void initTooBar() {
        setTitle("快递信息");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without extras every id field stays null; with extras, absent keys default to the empty
        // string. expNo is only displayed, while the request uses emscode and emsno.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            ordernum = bundle.getString("ordernum", "");
            expNo = bundle.getString("expNo", "");

            emscode = bundle.getString("emscode", "");
            emsno = bundle.getString("emsno", "");
        }

        mExpCode.setText(expNo);

        getLogisticsInfo();

    }


    private void getLogisticsInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "kdniaoInfo");
        map.put("emsno", emsno);
        map.put("emscode", emscode);
        // The whole map is serialized to one JSON string and sent as the form field json, not as a
        // JSON body.
        String json = new Gson().toJson(map);
        OkGo.<GetLogisticsInfoModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetLogisticsInfoModel>() {

                    @Override
                    public void onSuccess(Response<GetLogisticsInfoModel> response) {
                        // The response body's url field carries a JSON string, which is parsed a
                        // second time into the tracking model.
                        KuaiDiModel logisticsListModel = GsonUtil.parseJsonWithGson(response.body().getUrl(), KuaiDiModel.class);
                        List<KuaiDiModel.TracesBean> tracesBeans = logisticsListModel.getTraces();
                        if (null != tracesBeans && tracesBeans.size() != 0) {

                            // Reverses the list in place, so the adapter shows traces opposite to
                            // the response order. For example, entries A, B, C appear as C, B, A.
                            Collections.reverse(tracesBeans);
                            LinearLayoutManager mlaoutManager = new LinearLayoutManager(LookExpressActivity.this);
                            mRecKuaidi.setLayoutManager(mlaoutManager);
                            mKuaiDiAdapter = new KuaiDiAdapter(tracesBeans);
                            // Nested scrolling is off so the list moves with its enclosing layout
                            // instead of scrolling on its own.
                            mRecKuaidi.setNestedScrollingEnabled(false);
                            mRecKuaidi.setAdapter(mKuaiDiAdapter);

                        } else {
                            // A null or empty trace list reveals the Reason view and fills it with
                            // the server's reason text.
                            Reason.setVisibility(View.VISIBLE);
                            Reason.setText(logisticsListModel.getReason());
                        }
                    }
                });

    }
}
