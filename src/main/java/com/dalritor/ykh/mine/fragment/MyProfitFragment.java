/*
 * Shows six server-supplied values in six bound text views, for the current user and a type chosen
 * when the fragment is created. newInstance stores the type in the arguments, and initView reads
 * it back. initView then posts one JSON request, and its success callback copies each string from
 * the returned model into the matching view. onUserVisible is empty, so the values are loaded only
 * once, from initView.
 */
package com.dalritor.ykh.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalritor.ykh.R;
import com.dalritor.ykh.base.LazyFragment;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.mine.model.MyProfitModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProfitFragment extends LazyFragment {

    @BindView(R.id.tbsr)
    TextView mTbsr;
    @BindView(R.id.pddsr)
    TextView mPddsr;
    @BindView(R.id.jdsr)
    TextView mJdsr;
    @BindView(R.id.tbdd)
    TextView mTbdd;
    @BindView(R.id.pdddd)
    TextView mPdddd;
    @BindView(R.id.jddd)
    TextView mJddd;
    private String type;

    @Override
    protected int setContentView() {
        return R.layout.fragment_my_profit;
    }

    /**
     * The type travels in the arguments Bundle rather than a constructor parameter, so Android
     * still has it when it recreates the fragment from its arguments.
     */
    public static MyProfitFragment newInstance(String type) {
        MyProfitFragment fragment = new MyProfitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void initView(View view) {
        // getArguments() returns null for an instance not built through newInstance, so this line
        // depends on that factory being used.
        type = getArguments().getString("type");
        shouyiInfo();
    }

    /**
     * 我的累计收益与订单
     */
    private void shouyiInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", config.getUserInfoModel().getUid());
            jsonObject.put("type", type);
            // The request body holds uid and type. tag(this) labels the request with this fragment
            // so OkGo can cancel it by that tag.
            OkGo.<MyProfitModel>post(Api.shouyiInfo)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<MyProfitModel>() {


                        @Override
                        public void onSuccess(Response<MyProfitModel> response) {
                            // Only onSuccess is overridden here, so when the request fails nothing
                            // in this class touches the six views.
                            MyProfitModel profitModel = response.body();
                            mTbsr.setText(profitModel.getTbsr());
                            mPddsr.setText(profitModel.getPddsr());
                            mJdsr.setText(profitModel.getJdsr());
                            mTbdd.setText(profitModel.getTbdd());
                            mPdddd.setText(profitModel.getPdddd());
                            mJddd.setText(profitModel.getJddd());
                        }
                    });
        } catch (JSONException e) {
            // If a put fails, the exception is only printed, no request is sent and the views keep
            // their layout text.
            e.printStackTrace();
        }
    }
}
