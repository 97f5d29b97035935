/*
 * Withdrawal screen with two tabs, Alipay first and WeChat second. initView reads the "balance"
 * extra once and passes it to both fragments together with their type codes. It builds PagerInfo
 * entries in tab order and hands them to TabViewPagerAdapter. It then links the TabLayout to the
 * ViewPager, so the tabs follow the adapter's pages.
 */
package com.dalritor.ykh.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dalritor.ykh.R;
import com.dalritor.ykh.adapter.TabViewPagerAdapter;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.mine.fragment.WithdrawALiPayFragment;
import com.dalritor.ykh.mine.fragment.WithdrawWxFragment;
import com.dalritor.ykh.model.PagerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现：支付宝、微信两页，余额来自打开方（MyMoneyActivity）的 extra "balance"。
 * type 与 SuccessfulApplicationActivity 一致："1" 支付宝，"0" 微信。
 */
public class WithdrawActivity extends BaseTooBarActivity {
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private TabViewPagerAdapter mAdapter;
    private List<PagerInfo> pagerList;

    @Override
    public void initTooBar() {
        setTitle("提现");
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra gives null, which both fragments receive unchanged.
        String balance = getIntent().getStringExtra("balance");
        pagerList = new ArrayList<>();
        pagerList.add(new PagerInfo(WithdrawALiPayFragment.newInstance(balance, "1"), "支付宝"));
        pagerList.add(new PagerInfo(WithdrawWxFragment.newInstance(balance, "0"), "微信"));
        mAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), pagerList);
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Page 0 is the Alipay tab, because it was added first.
        viewPager.setCurrentItem(0);
    }
}
