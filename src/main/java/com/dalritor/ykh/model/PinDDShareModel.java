/*
 * Parses a share response holding a list of entries, each with a we_app_web_view_url string.
 */
package com.dalritor.ykh.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PinDDShareModel extends BaseModel {
    @SerializedName("dataList")
    private List<DataListEntity> dataList;

    public List<DataListEntity> getDataList() {
        // Empty when absent, so get(0) on it throws IndexOutOfBoundsException; check size first.
        return dataList==null? new ArrayList<>():dataList;
    }

    public static class DataListEntity {
        @SerializedName("we_app_web_view_url")
        private String we_app_web_view_url;

        public String getWe_app_web_view_url() {
            return we_app_web_view_url==null?"":we_app_web_view_url;
        }
    }
}
