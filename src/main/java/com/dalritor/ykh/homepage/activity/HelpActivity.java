/*
 * Shows a help list. initView sets up a vertical RecyclerView with a HelpAdapter that starts
 * empty, then posts an empty JSON body to Api.helpList and replaces the adapter data with the
 * returned list. Tapping a row opens WebActivity with that row's title and content URL. The
 * adapter must exist before the request is sent, because the success callback writes into it.
 */
package com.dalritor.ykh.homepage.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.homepage.adapter.HelpAdapter;
import com.dalritor.ykh.homepage.model.HelpModel;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.login.activity.WebActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import org.json.JSONObject;

public class HelpActivity extends BaseTooBarActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    private HelpAdapter mAdapter;

    @Override
    public int setContentViewID() {

        return R.layout.activity_help_list;
    }

    @Override
    public void initTooBar() {
        setTitle("帮助中心");

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mMRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list; rows appear only after helpList succeeds.
        mAdapter = new HelpAdapter(new ArrayList<>());
        mMRecyclerView.setNestedScrollingEnabled(false);
        mMRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the tapped row maps to the item
                // last set by setNewData.
                WebActivity.actionStart(HelpActivity.this,mAdapter.getData().get(position).getTitle(),
                        mAdapter.getData().get(position).getContentUrl());
            }
        });

        helpList();
    }

    private void helpList() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The request is tagged with this activity, and DialogCallback receives the activity
            // as its context.
            OkGo.<HelpModel>post(Api.helpList).tag(this).upJson(jsonObject)
                    .execute(new DialogCallback<HelpModel>(HelpActivity.this) {
                        @Override
                        public void onSuccess(Response<HelpModel> response) {
                            // setNewData replaces the whole list rather than appending, so the
                            // list always shows only the latest response.
                            mAdapter.setNewData(response.body().getDataList());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
