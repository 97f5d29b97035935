/*
 * Parses a JD share response whose data object holds shortURL; getData returns null when data is
 * absent, while getShortURL gives "" for a missing link.
 */
package com.dalritor.ykh.model;

import com.google.gson.annotations.SerializedName;

public class JingDongShareModel extends BaseModel {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("shortURL")
        private String shortURL;

        public String getShortURL() {
            return shortURL==null?"":shortURL;
        }
    }
}
