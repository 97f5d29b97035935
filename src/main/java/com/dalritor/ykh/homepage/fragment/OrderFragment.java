/*
 * Hosts the order page's two tabs, each an OrderTopFragment, inside a ViewPager that is filled
 * lazily. The first onUserVisible only creates pagerList and posts build, which creates the pages;
 * each later call posts refresh, which broadcasts a reload over EventBus. onMessageEvent handles
 * the shortcut event. Before build has run, it records the status tab index for page 0's creation.
 * Afterwards it switches to page 0 and drops a pending refresh when the switch itself will reload
 * the list.
 */
package com.dalritor.ykh.homepage.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.dalritor.ykh.R;
import com.dalritor.ykh.adapter.TabViewPagerAdapter;
import com.dalritor.ykh.base.LazyFragment;
import com.dalritor.ykh.eventbus.MessageEvent;
import com.dalritor.ykh.model.PagerInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页底部“订单”页：三方订单、自营订单两页，每页一个 OrderTopFragment。
 */
public class OrderFragment extends LazyFragment {

    @BindView(R.id.order_tabs)
    TabLayout tabLayout;
    @BindView(R.id.order_viewpager)
    ViewPager viewPager;

    private TabViewPagerAdapter mAdapter;
    private List<PagerInfo> pagerList;
    private int firstTab;//第一次显示时三方订单选中的标签

    public static OrderFragment newInstance(String type) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_order;
    }

    /** 切到订单页时的刷新；稍后才发出，好让"我的三方订单"快捷入口先切换页面和标签 */
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new MessageEvent("刷新我的订单", "订单"));
        }
    };

    /** 订单页第一次显示时才建订单列表，隐藏的订单页不发请求；稍后才建，好让"我的三方订单"快捷入口先记下要选的标签 */
    private final Runnable build = new Runnable() {
        @Override
        public void run() {
            // 第 0 页是三方订单，"我的三方订单" 事件切到这一页
            pagerList.add(new PagerInfo(OrderTopFragment.newInstance("三方订单", firstTab), "三方订单"));
            pagerList.add(new PagerInfo(OrderTopFragment.newInstance("自营订单"), "自营订单"));
            mAdapter = new TabViewPagerAdapter(getChildFragmentManager(), pagerList);
            viewPager.setAdapter(mAdapter);
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setCurrentItem(0);
        }
    };

    @Override
    protected void onUserVisible() {
        // A non-null pagerList marks that build was scheduled, and a non-null mAdapter marks that
        // build has run; this branch therefore posts build only once.
        if (pagerList == null) {
            pagerList = new ArrayList<>();
            viewPager.post(build);
            return;
        }
        // 订单列表嵌在本页的 ViewPager 里，只在第一次创建时加载；每次切到订单页时让它们重新加载
        viewPager.removeCallbacks(refresh);
        // Any earlier pending refresh was removed just above, so repeated showings queue at most
        // one.
        viewPager.post(refresh);
    }

    @Override
    protected void initView(View view) {
        // The isRegistered check stops a repeated initView from registering this object twice,
        // which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // 三方订单页里的 OrderTopFragment 自己按 event 的 index 选中状态标签。换了页或标签时那个列表自己加载，
        // 再刷新就会同时加载两次（后到的第一页被当作下一页追加），所以取消刷新
        if (event.getAction().equalsIgnoreCase("我的三方订单")) {
            if (mAdapter == null) {
                // mAdapter is null until build runs, so the requested index is only stored, and
                // build later passes it to page 0's OrderTopFragment.
                firstTab = event.getIndex();
                return;
            }
            // Looks up the status TabLayout inside page 0's fragment view, so its selection can be
            // compared with the requested index.
            TabLayout tabs = pagerList.get(0).getFragment().getView().findViewById(R.id.tabs);
            // Example: on page 1, or on page 0 with status tab 2 selected when index 0 is asked
            // for, the pending refresh is dropped. On page 0 with the same tab already selected,
            // it is kept because nothing else reloads.
            if (viewPager.getCurrentItem() != 0 || tabs.getSelectedTabPosition() != event.getIndex()) {
                viewPager.removeCallbacks(refresh);
            }
            viewPager.setCurrentItem(0);
        }
    }
}
