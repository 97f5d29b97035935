/*
 * Gson-mapped list of help entries, each a title and a contentUrl. Absent values read as empty
 * strings, and an absent dataList reads as an empty list.
 */
package com.dalritor.ykh.homepage.model;

import com.google.gson.annotations.SerializedName;
import com.dalritor.ykh.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class HelpModel extends BaseModel {
    @SerializedName("dataList")
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList==null? new ArrayList<>():dataList;
    }

    public static class DataListBean {
        @SerializedName("title")
        private String title;
        @SerializedName("contentUrl")
        private String contentUrl;

        public String getTitle() {
            return title==null?"":title;
        }

        /**
         * Returned as given; nothing here checks that it is a well-formed URL.
         */
        public String getContentUrl() {
            return contentUrl==null?"":contentUrl;
        }
    }
}
