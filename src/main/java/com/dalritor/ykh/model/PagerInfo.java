package com.dalritor.ykh.model;

import android.support.v4.app.Fragment;

/**
 * One page of a tabbed pager: the page's fragment, its tab title and an optional second line
 * under the title.
 */
public class PagerInfo {
    private Fragment fragment;
    private String titleRes;
    private String titleTips;

    public PagerInfo(Fragment fragment, String titleRes) {
        this(fragment, titleRes, "");
    }

    public PagerInfo(Fragment fragment, String titleRes, String titleTips) {
        this.fragment = fragment;
        this.titleRes = titleRes;
        this.titleTips = titleTips;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitleRes() {
        return titleRes==null?"":titleRes;
    }

    public String getTitleTips() {
        return titleTips==null?"":titleTips;
    }
}
