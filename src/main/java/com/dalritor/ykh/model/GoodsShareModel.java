package com.dalritor.ykh.model;

/**
 * One entry of a share panel: the icon's drawable resource and the label, which also names the
 * share target.
 */
public class GoodsShareModel {
    private int icon;
    private String name;

    public GoodsShareModel(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name==null?"":name;
    }
}
