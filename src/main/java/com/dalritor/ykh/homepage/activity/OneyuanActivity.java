/*
 * Hosts three product-list fragments, created with the arguments "1", "2" and "3", in a ViewPager
 * with a scrollable tab strip. initView builds the PagerInfo list, hands it to TabViewPagerAdapter
 * and links the tabs to the pager. It then styles the tab labels by reaching into the TabLayout's
 * child views. The selected tab's label is bold at 16 sp and the others are normal at 14 sp; the
 * colour is the same either way.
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
import com.dalritor.ykh.homepage.fragment.ProductListFragment;
import com.dalritor.ykh.model.PagerInfo;

import java.util.ArrayList;
import java.util.List;

public class OneyuanActivity extends BaseTooBarActivity {
  @BindView(R.id.tabs) TabLayout tabLayout;
  @BindView(R.id.viewpager) ViewPager viewPager;
  private TabViewPagerAdapter mAdapter;
  private String serarchContext = "";
  private String shopid = "";
  private List<PagerInfo> pagerList;

  @Override public void initView(Bundle savedInstanceState) {
    pagerList = new ArrayList<>();
    // The list order sets both page order and tab order, because the adapter serves pages and
    // titles from this same list.
    PagerInfo pagerInfo1 = new PagerInfo(ProductListFragment.newInstance("1"), "淘宝/天猫");
    PagerInfo pagerInfo2 = new PagerInfo(ProductListFragment.newInstance("2"), "京东");
    PagerInfo pagerInfo3 = new PagerInfo(ProductListFragment.newInstance("3"), "拼多多");
    pagerList.add(pagerInfo1);
    pagerList.add(pagerInfo2);
    pagerList.add(pagerInfo3);
    mAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), pagerList);
    for (int i = 0; i < pagerList.size(); i++) {
      tabLayout.addTab(tabLayout.newTab().setText(mAdapter.getPageTitle(i)));
    }
    viewPager.setAdapter(mAdapter);
    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    // Linking after setAdapter lets the tab strip take its titles and its selection from the
    // adapter and the pager.
    tabLayout.setupWithViewPager(viewPager);
    viewPager.setCurrentItem(0);
    // TabLayout's first child is the strip that holds one LinearLayout per tab, and index 1 inside
    // a tab is taken to be the label. The first tab is bolded by hand because it is already
    // selected before the listener is added.
    LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
    LinearLayout tab1 = (LinearLayout) linearLayout.getChildAt(0);
    TextView textView1 = (TextView) tab1.getChildAt(1);
    textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

      @Override public void onTabSelected(TabLayout.Tab tab) {
        LinearLayout linearLayoutChild = (LinearLayout) tabLayout.getChildAt(0);
        LinearLayout tabCur = (LinearLayout) linearLayoutChild.getChildAt(tab.getPosition());
        Object obj = tabCur.getChildAt(1);

        // Only a TextView child is restyled. Selection is shown by size and weight alone, since
        // both states use the same colour.
        if (null != obj && obj instanceof TextView) {
          TextView textView = (TextView) obj;
          textView.setTextSize(16);
          textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_FEFEFE));
          textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        LinearLayout tab1 = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
        Object obj = tab1.getChildAt(1);
        if (null != obj && obj instanceof TextView) {
          TextView textView = (TextView) obj;
          // Undoes the selected style: 14 sp, normal weight.
          textView.setTextSize(14);
          textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_FEFEFE));
          textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
      }

      @Override public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  @Override public void initTooBar() {
    setStatusBar(false);
    setTitleAndBack(R.drawable.black_white, "1元购");
    mToolTarTitle.setTextColor(getResources().getColor(R.color.white));
    setTooBarColor(R.color.color_19C0A2);
  }

  @Override public int setContentViewID() {
    return R.layout.activity_one_yuan;
  }
}
