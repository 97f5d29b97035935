package com.dalritor.ykh.model;

import com.google.gson.annotations.SerializedName;

/**
 * The tracking result travels as JSON text in url and is parsed into a KuaiDiModel.
 */
public class GetLogisticsInfoModel extends BaseModel {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url==null?"":url;
    }
}
