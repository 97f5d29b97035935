package com.dalritor.ykh.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 按列表顺序显示 Fragment 的 ViewPager 适配器
 */
public class ViewPagerAdatper extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentsList;

    public ViewPagerAdatper(FragmentManager fm, List<Fragment> fragmentsList) {
        super(fm);
        this.fragmentsList = fragmentsList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentsList.get(position);// 显示第几个页面
    }

    @Override
    public int getCount() {
        return fragmentsList.size();
    }
}
