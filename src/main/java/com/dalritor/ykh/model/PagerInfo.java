package com.dalritor.ykh.model;

import android.support.v4.app.Fragment;

/**
 * One page of a tabbed pager: the page's fragment, its tab title and an optional second line
 * under the title.
 */
public class PagerInfo {
    private Fragment fragment;
    private String title;
    private String titleTips;

    public PagerInfo(Fragment fragment, String title) {
        this(fragment, title, "");
    }

    public PagerInfo(Fragment fragment, String title, String titleTips) {
        this.fragment = fragment;
        this.title = title;
        this.titleTips = titleTips;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public String getTitleTips() {
        return titleTips==null?"":titleTips;
    }
}
