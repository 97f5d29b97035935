/*
 * Parses an isGet flag and a coupon_click_url, both as text that reads "" when absent.
 */
package com.dalritor.ykh.model;

import com.google.gson.annotations.SerializedName;

public class SanIsGet extends BaseModel {
    @SerializedName("isGet")
    private String isGet;
    /**
     * The field name matches the snake_case key, so no mapping beyond the annotation is needed.
     */
    @SerializedName("coupon_click_url")
    private String coupon_click_url;

    public String getIsGet() {
        return isGet==null?"":isGet;
    }

    public String getCoupon_click_url() {
        return coupon_click_url==null?"":coupon_click_url;
    }
}
