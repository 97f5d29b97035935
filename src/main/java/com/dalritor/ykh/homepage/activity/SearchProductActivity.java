/*
 * Shows product search results in three swipeable tabs, one per shopping platform, each a
 * ProductListFragment built from the search text and an optional category id. Callers start it
 * through actionStart, which passes both values as extras. initView reads them, builds the tabs
 * and hooks up the keyboard's search key. A new search, from the keyboard or from either search
 * button, rebuilds all three fragments with the current text and keeps the selected tab. Tab
 * titles are restyled on selection by reaching into the TabLayout's own child views.
 */
package com.dalritor.ykh.homepage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalritor.ykh.R;
import com.dalritor.ykh.adapter.TabViewPagerAdapter2;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.homepage.fragment.ProductListFragment;
import com.dalritor.ykh.model.PagerInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchProductActivity extends BaseTooBarActivity {
    @BindView(R.id.tvSearch)
    EditText mTvSearch;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private TabViewPagerAdapter2 mAdapter;
    private List<PagerInfo> pagerList;
    /**
     * Text the screen was opened with. Fragments built later by search read the box's live text
     * instead.
     */
    private String serarchContext = "";
    /**
     * Category filter passed unchanged to every fragment. It is empty when the screen is opened
     * through the two-argument actionStart.
     */
    private String categoryId = "";


    /**
     * Starts a search with no category by passing an empty categoryId.
     */
    public static void actionStart(Context context, String serarchContext) {
        actionStart(context, serarchContext, "");
    }

    public static void actionStart(Context context, String serarchContext, String categoryId) {
        Intent intent = new Intent(context, SearchProductActivity.class);
        intent.putExtra("serarchContext", serarchContext);
        intent.putExtra("categoryId", categoryId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        serarchContext = getIntent().getStringExtra("serarchContext");
        categoryId = getIntent().getStringExtra("categoryId");
        mTvSearch.setText(serarchContext);
        // The search key runs a search only when the trimmed text is non-empty, and otherwise
        // shows a prompt. It returns true in both cases so the key is consumed, and any other
        // action falls through with false.
        mTvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(mTvSearch.getText().toString().trim()))
                        search();
                    else
                        toast("请输入要查询的内容");
                    return true;
                }
                return false;
            }
        });
        // Pages in order are type "1", "2" and "3" with their titles. Each fragment gets the box
        // text as just set from the extra, untrimmed.
        pagerList = new ArrayList<>();
        PagerInfo mTBHSPagerInfo = new PagerInfo(ProductListFragment.newInstance("1", mTvSearch.getText().toString(), categoryId), "淘宝/天猫");
        PagerInfo mJDPagerInfo = new PagerInfo(ProductListFragment.newInstance("2", mTvSearch.getText().toString(), categoryId), "京东");
        PagerInfo mPDDPagerInfo = new PagerInfo(ProductListFragment.newInstance("3", mTvSearch.getText().toString(), categoryId), "拼多多");
        pagerList.add(mTBHSPagerInfo);
        pagerList.add(mJDPagerInfo);
        pagerList.add(mPDDPagerInfo);
        mAdapter = new TabViewPagerAdapter2(getSupportFragmentManager(), pagerList);
        for (int i = 0; i < pagerList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mAdapter.getPageTitle(i)));
        }
        viewPager.setAdapter(mAdapter);
        // setupWithViewPager links the tabs and pager so swiping and tab taps stay in step, and
        // MODE_FIXED gives the tabs equal widths.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // The first tab's title is bolded by hand, because the selection listener is added only
        // afterwards and so never sees the initial page. The cast chain takes the TabLayout's
        // first child as a row of one LinearLayout per tab, with the title TextView as each tab's
        // second child.
        TextView textView = (TextView) ((LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(0)).getChildAt(1);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selected title becomes 16sp bold, and an unselected one goes back to 14sp
                // normal. Both use the same colour, so only size and weight mark the selection.
                TextView tabTitle = (TextView) ((LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                if (tabTitle != null && tabTitle instanceof TextView) {
                    tabTitle.setTextSize(16);
                    tabTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_FEFEFE));
                    tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabTitle = (TextView) ((LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                if (tabTitle != null && tabTitle instanceof TextView) {
                    tabTitle.setTextSize(14);
                    tabTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_FEFEFE));
                    tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            // Tapping the tab that is already open does nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initTooBar() {
        hitToolBar();
        setStatusBar(false);
    }

    @OnClick({R.id.toolbar_right_tv, R.id.ll_msg, R.id.toolbar_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // ll_msg and toolbar_right_tv both start a search. Like the keyboard path, this check
            // trims, so blank text is refused.
            case R.id.ll_msg:
            case R.id.toolbar_right_tv:
                if (TextUtils.isEmpty(mTvSearch.getText().toString().trim())) {
                    toast("请输入要查询的内容");
                    return;
                }
                search();
                break;
            case R.id.toolbar_left_iv:
                finish();
                break;
        }
    }

    /**
     * Always rebuilds all three pages from the current text and categoryId and swaps in a new
     * adapter, so a search started from any tab refreshes every platform.
     */
    private void search() {
        pagerList = new ArrayList<>();
        PagerInfo mTBHSPagerInfo = new PagerInfo(ProductListFragment.newInstance("1", mTvSearch.getText().toString(), categoryId), "淘宝/天猫");
        PagerInfo mJDPagerInfo = new PagerInfo(ProductListFragment.newInstance("2", mTvSearch.getText().toString(), categoryId), "京东");
        PagerInfo mPDDPagerInfo = new PagerInfo(ProductListFragment.newInstance("3", mTvSearch.getText().toString(), categoryId), "拼多多");
        pagerList.add(mTBHSPagerInfo);
        pagerList.add(mJDPagerInfo);
        pagerList.add(mPDDPagerInfo);
        mAdapter = new TabViewPagerAdapter2(getSupportFragmentManager(), pagerList);
        for (int i = 0; i < pagerList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mAdapter.getPageTitle(i)));
        }
        // setAdapter goes back to page 0, so the tab shown is kept from before.
        int currentItem = viewPager.getCurrentItem();
        viewPager.setAdapter(mAdapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(currentItem);
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_search_product;
    }
}
