/*
 * Serves tab pages from a list of PagerInfo, each holding its fragment, title and title tip.
 * FragmentPagerAdapter calls getItem, getCount and getPageTitle. getTabView builds a two-line
 * custom tab for a position.
 */
package com.dalritor.ykh.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalritor.ykh.R;
import com.dalritor.ykh.model.PagerInfo;

import java.util.List;

public class LimitedPagerAdapter extends FragmentPagerAdapter {
  private Context mContext;
  private List<PagerInfo> mList;

  public LimitedPagerAdapter(Context context, FragmentManager fm,List<PagerInfo> list) {
    super(fm);
    this.mList = list;
    mContext = context;
  }

  @Override
  public Fragment getItem(int position) {
    // The fragment is the one already held by PagerInfo; FragmentPagerAdapter asks for it only
    // when no fragment for that position is attached yet.
    return mList.get(position).getFragment();
  }

  @Override
  public int getCount() {
    return mList.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return mList.get(position).getTitle();
  }


  public View getTabView(int position){
    // Inflated with no parent, so the caller attaches the view as a tab's custom view.
    View v = LayoutInflater.from(mContext).inflate(R.layout.item_home_tab_layout, null);
    TextView tab1 = v.findViewById(R.id.tvTab1);
    TextView tab2 = v.findViewById(R.id.tvTab2);
    tab1.setText(mList.get(position).getTitle());
    tab2.setText(mList.get(position).getTitleTips());
    // Tab 0 gets red title colours and all others grey; these are set only when the view is built,
    // and nothing here changes them when the selection moves.
    if (position==0){
      tab1.setTextColor(mContext.getResources().getColor(R.color.color_FF2D19));
      tab2.setTextColor(mContext.getResources().getColor(R.color.color_FF6130));
    }else {
      tab1.setTextColor(mContext.getResources().getColor(R.color.color_333333));
      tab2.setTextColor(mContext.getResources().getColor(R.color.color_999999));
    }

    return v;
  }



}
