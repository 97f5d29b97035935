/*
 * Connects IndexTopFragment1's six bound view fields to views in an inflated layout and clears
 * them again. The constructor must run before the fragment uses those fields, and unbind may run
 * only once afterwards.
 */
package com.dalritor.ykh.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class IndexTopFragment1_ViewBinding implements Unbinder {
    private IndexTopFragment1 target;

    @UiThread
    public IndexTopFragment1_ViewBinding(IndexTopFragment1 target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type. Butter Knife's
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted field name appears in that error.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
        target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind call fail with IllegalStateException instead
        // of silently nulling the fields again.
        IndexTopFragment1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the fragment's references to the views, so they are not
        // reached through it after unbinding.
        target.tabLayout = null;
        target.viewPager = null;
        target.mBanner = null;
        target.mRecyclerView1 = null;
        target.mRecyclerView2 = null;
        target.smartLayout = null;
    }
}
