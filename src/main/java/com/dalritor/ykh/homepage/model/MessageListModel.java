/*
 * Gson-mapped page of messages: totalPage for paging and a dataList whose entries carry an id,
 * title, adtime, type, status, oid and contentUrl. Every string getter maps an absent key to an
 * empty string, and the list getter maps an absent list to a new empty one.
 */
package com.dalritor.ykh.homepage.model;

import com.google.gson.annotations.SerializedName;
import com.dalritor.ykh.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class MessageListModel extends BaseModel {
    @SerializedName("totalPage")
    private int totalPage;
    @SerializedName("dataList")
    private List<DataListBean> dataList;

    /**
     * Reads as 0 when absent, since the field is a primitive int.
     */
    public int getTotalPage() {
        return totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList==null? new ArrayList<>():dataList;
    }

    public static class DataListBean {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("adtime")
        private String adtime;
        @SerializedName("type")
        private String type;
        @SerializedName("status")
        private String status;
        @SerializedName("oid")
        private String oid;
        @SerializedName("contentUrl")
        private String contentUrl;

        public String getId() {
            return id==null?"":id;
        }

        public String getTitle() {
            return title==null?"":title;
        }

        public String getAdtime() {
            return adtime==null?"":adtime;
        }

        public String getType() {
            return type==null?"":type;
        }

        /**
         * status and type are raw strings; no values are checked or mapped to meanings here.
         */
        public String getStatus() {
            return status==null?"":status;
        }

        public String getOid() {
            return oid==null?"":oid;
        }

        public String getContentUrl() {
            return contentUrl==null?"":contentUrl;
        }
    }
}
