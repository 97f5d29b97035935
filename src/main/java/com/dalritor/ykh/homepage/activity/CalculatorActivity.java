/*
 * Hosts a two-page screen titled "省钱计算器": CalculatorFragment pages created with arguments "0" and
 * "1" sit in a ViewPager linked to a TabLayout. initView builds the PagerInfo list, hands it to
 * TabViewPagerAdapter and links tabs to pager. It then styles tab titles by hand: the selected
 * title is 16sp bold in color_19C0A2, and an unselected one goes back to 14sp normal in
 * color_666666. The styling reaches into the TabLayout's child views, so it depends on that view
 * layout.
 */
package com.dalritor.ykh.homepage.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalritor.ykh.R;
import com.dalritor.ykh.adapter.TabViewPagerAdapter;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.homepage.fragment.CalculatorFragment;
import com.dalritor.ykh.model.PagerInfo;

import java.util.ArrayList;
import java.util.List;

public class CalculatorActivity extends BaseTooBarActivity {
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private TabViewPagerAdapter mAdapter;
    private List<PagerInfo> pagerList;

    @Override
    public void initTooBar() {
        setTitle("省钱计算器");
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // List order is tab order: index 0 becomes the first tab and the page made current below.
        pagerList = new ArrayList<>();
        PagerInfo pagerInfo0 = new PagerInfo(CalculatorFragment.newInstance("0"), "自购赚");
        PagerInfo pagerInfo1 = new PagerInfo(CalculatorFragment.newInstance("1"), "分享赚");
        pagerList.add(pagerInfo0);
        pagerList.add(pagerInfo1);
        mAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), pagerList);
        // Adds one tab per page, titled through the adapter's getPageTitle for the same index.
        for (int i = 0; i < pagerList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mAdapter.getPageTitle(i)));
        }
        viewPager.setAdapter(mAdapter);
        // setupWithViewPager ties tab selection and page swipes together, so a swipe also selects
        // the matching tab and fires the listener added below.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Walks the TabLayout's view tree: child 0 holds one view per tab, and each tab view holds
        // its title TextView at child index 1. Any change to that layout breaks these casts.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(0);
        TextView tabTitle = (TextView) tabView.getChildAt(1);
        // The first tab gets the selected style here by hand because the listener is added only
        // after item 0 is current, so no onTabSelected call reaches it.
        tabTitle.setTextSize(16);
        tabTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_19C0A2));
        tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Both callbacks find the title by the same child-index path, using tab.getPosition() in
        // place of the fixed 0 above.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
                TextView tabTitle = (TextView) tabView.getChildAt(1);
                if (tabTitle != null && tabTitle instanceof TextView) {
                    tabTitle.setTextSize(16);//字体大小
                    tabTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_19C0A2));//颜色
                    tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
                TextView tabTitle = (TextView) tabView.getChildAt(1);
                if (tabTitle != null && tabTitle instanceof TextView) {
                    tabTitle.setTextSize(14);//字体大小,未选中的字体更小些
                    tabTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));//颜色
                    tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//不加粗
                }
            }

            // Tapping the tab that is already selected changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_calculator;
    }
}
