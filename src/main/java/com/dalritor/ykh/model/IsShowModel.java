/*
 * Carries one isShow flag from a response as text, reading "" when absent.
 */
package com.dalritor.ykh.model;

import com.google.gson.annotations.SerializedName;

public class IsShowModel extends BaseModel {
    @SerializedName("isShow")
    private String isShow;

    public String getIsShow() {
        return isShow==null?"":isShow;
    }
}
