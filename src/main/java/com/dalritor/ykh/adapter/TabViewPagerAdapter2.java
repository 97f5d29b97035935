/*
 * Same as the FragmentPagerAdapter-based tab adapter, but built on FragmentStatePagerAdapter. That
 * base class removes fragments that move out of range and saves their state, then calls getItem
 * again when they return. getTabView builds a two-line custom tab from each PagerInfo title and
 * title tip, and needs the Context that only the three-argument constructor keeps.
 */
package com.dalritor.ykh.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalritor.ykh.R;
import com.dalritor.ykh.model.PagerInfo;

import java.util.ArrayList;
import java.util.List;

public class TabViewPagerAdapter2 extends FragmentStatePagerAdapter {
    private Context mContext;
    private List<PagerInfo> mList;
    private ArrayList<Fragment> mFragmentList;
    private FragmentManager mFragmentManager;

    public TabViewPagerAdapter2(FragmentManager fm, List<PagerInfo> list) {
        super(fm);
        this.mFragmentManager = fm;
        this.mList = list;
    }

    public TabViewPagerAdapter2(Context context, FragmentManager fm, List<PagerInfo> list) {
        super(fm);
        this.mFragmentManager = fm;
        this.mList = list;
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call hands back the same fragment instance stored in PagerInfo, even when the pager
        // is asking again for a page it removed earlier; positions past the end return null.
        if (position < mList.size()) {
            return mList.get(position).getFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getTitle();
    }


    /**
     * Inflated with no parent from mContext; it stays null after the two-argument constructor, so
     * this method requires the three-argument one.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_header, null);
        TextView tab1 = v.findViewById(R.id.tv_top);
        TextView tab2 = v.findViewById(R.id.tv_bottom);
        tab1.setText(mList.get(position).getTitle());
        tab2.setText(mList.get(position).getTitleTips());
        return v;
    }

}
