/*
 * Shows team orders: when initView runs, it places an OrderTopFragment, created with the title
 * 团队订单, into the frag_base_container of its own layout.
 */
package com.dalritor.ykh.homepage.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.homepage.fragment.OrderTopFragment;

/**
 * 团队订单
 */

public class TeamOrderActivity extends BaseTooBarActivity {

    private Fragment fragment;
    private int index;

    @Override
    public void initTooBar() {
        setTitle("团队订单");
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_team_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        fragment = OrderTopFragment.newInstance("团队订单");

        setFrag(fragment);
    }

    public void setFrag(Fragment fragment) {
        // A null fragment is ignored. Otherwise replace takes out whatever fragment currently sits
        // in the container before it adds the new one.
        if (fragment == null) return;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frag_base_container, fragment)
                .commit();
    }
}
