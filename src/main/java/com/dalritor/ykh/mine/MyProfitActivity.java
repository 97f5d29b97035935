/*
 * Shows the user's earnings: a total from the shouyiInfo request above three tabs, each a
 * MyProfitFragment for one period, paged by a ViewPager. The caller picks the starting tab with
 * the "position" extra.
 */
package com.dalritor.ykh.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.dalritor.ykh.R;
import com.dalritor.ykh.adapter.TabViewPagerAdapter;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.mine.fragment.MyProfitFragment;
import com.dalritor.ykh.mine.model.MyProfitModel;
import com.dalritor.ykh.model.PagerInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProfitActivity extends BaseTooBarActivity {
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.my_money)
    TextView mMyMoney;


    private TabViewPagerAdapter mAdapter;
    private List<PagerInfo> pagerList;
    private int position;

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Values 0 to 2 match the three pages, and 0 is the default. The launch intent must carry
        // extras, since getInt is called on them directly.
        position = bundle.getInt("position", 0);

        shouyiInfo();
        pagerList = new ArrayList<>();
        // The string given to each fragment ("0", "1", "2") follows the tab order: today, this
        // month, then last month.
        PagerInfo pager0 = new PagerInfo(MyProfitFragment.newInstance("0"), "今日预估");
        PagerInfo pager1 = new PagerInfo(MyProfitFragment.newInstance("1"), "本月预估");
        PagerInfo pager2 = new PagerInfo(MyProfitFragment.newInstance("2"), "上月预估");
        pagerList.add(pager0);
        pagerList.add(pager1);
        pagerList.add(pager2);
        mAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), pagerList);
        for (int i = 0; i < pagerList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mAdapter.getPageTitle(i)));
        }
        viewPager.setAdapter(mAdapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Links tab taps and page swipes so either moves the other; tab labels come from the
        // adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        // Jumps to the caller's tab only after the adapter is set.
        viewPager.setCurrentItem(position);
    }


    @Override
    public void initData() {

    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_my_profit;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void initTooBar() {
        setTitle("收益");
    }

    /**
     * 收益统计
     */
    private void shouyiInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", config.getUserInfoModel().getUid());
            // Always sends type "0"; the reply's total money fills the header text.
            jsonObject.put("type", "0");
            OkGo.<MyProfitModel>post(Api.shouyiInfo)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<MyProfitModel>() {
                        @Override
                        public void onSuccess(Response<MyProfitModel> response) {
                            MyProfitModel model = response.body();
                            mMyMoney.setText(model.getTotalMoney());
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
