/*
 * Shows the status tabs for one order source: initView picks the tab titles from the source label,
 * builds an OrderListFragment for each title with the same source, wraps them in a
 * LimitedPagerAdapter and adds a tab per title. The adapter is attached to the ViewPager only in
 * onUserVisible, which also links the TabLayout and jumps to the stored index. A "我的三方订单" event
 * moves the selection to the event's index for every source but "自营订单".
 */
package com.dalritor.ykh.homepage.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.dalritor.ykh.R;
import com.dalritor.ykh.adapter.LimitedPagerAdapter;
import com.dalritor.ykh.base.LazyFragment;
import com.dalritor.ykh.eventbus.MessageEvent;
import com.dalritor.ykh.model.PagerInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function:首页 顶部订单
 */
public class OrderTopFragment extends LazyFragment {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private LimitedPagerAdapter mLimitedPagerAdapter;
    private ArrayList<Fragment> mFragments;
    private String type;
    /**
     * Tab to open; it is 0 when the one-argument newInstance was used, since Bundle.getInt returns
     * 0 for a missing key.
     */
    private int index;


    public static OrderTopFragment newInstance(String data) {
        OrderTopFragment fragment = new OrderTopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static OrderTopFragment newInstance(String data, int index) {
        OrderTopFragment fragment = new OrderTopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", data);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_order2;
    }


    @Override
    protected void onUserVisible() {
        // Attached on each visit rather than in initView; setupWithViewPager then rebuilds the
        // tabs from the adapter.
        viewPager.setAdapter(mLimitedPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(index);
    }

    @Override
    protected void initView(View view) {
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        type = getArguments().getString("type");
        index = getArguments().getInt("index");
        String[] data = null;
        // Third-party and team orders share one title list, and any label other than the three
        // gets a default list.
        switch (type) {
            case "自营订单":
                data = new String[]{"全部", "待付款", "待发货", "待收货", "退款"};
                break;
            case "三方订单":
                data = new String[]{"全部", "已付款", "已结算", "已失效"};
                break;
            case "团队订单":
                data = new String[]{"全部", "已付款", "已结算", "已失效"};
                break;
            default:
                data = new String[]{"全部", "待发货", "待收货", "售后退款"};
                break;
        }

        List<PagerInfo> list=new ArrayList<>();
        for (String pagerStr :
                data) {
            // Each child receives the source label as from and its tab title as type.
            list.add(new PagerInfo(OrderListFragment.newInstance(type, pagerStr), pagerStr));
        }

        mLimitedPagerAdapter = new LimitedPagerAdapter(getActivity(), getChildFragmentManager(),list);

        for (int i = 0; i < list.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(list.get(i).getTitle()));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String action = event.getAction();
        // The action matches ignoring case; besides selecting the tab, index is stored so the next
        // onUserVisible reopens it.
        if (action.equalsIgnoreCase("我的三方订单")) {
            switch (type) {
                case "自营订单":
                    return;
                default:
                    index = event.getIndex();
                    tabLayout.getTabAt(index).select();
                    break;
            }
        }

    }
}
