/*
 * Parses a list of reason entries, each holding only a title; a missing list reads as a new empty
 * list and a missing title as "".
 */
package com.dalritor.ykh.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReasonListModel extends BaseModel {
    @SerializedName("dataList")
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList==null? new ArrayList<>():dataList;
    }

    public static class DataListBean {
        @SerializedName("title")
        private String title;

        public String getTitle() {
            return title==null?"":title;
        }
    }
}
