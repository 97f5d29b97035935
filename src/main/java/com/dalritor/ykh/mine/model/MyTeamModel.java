/*
 * Gson model of a paged team reply: totalPage and a dataList of members, plus tjrName, tjrPhone,
 * tjrIcon and zjNum at the top level. Each String getter turns null into "", and getDataList turns
 * a missing list into a new empty ArrayList. MyTeamAdapter can therefore bind rows without null
 * checks. DataListBean is one member row, and because it implements Serializable it can be put
 * into an Intent or Bundle extra.
 */
package com.dalritor.ykh.mine.model;

import com.google.gson.annotations.SerializedName;
import com.dalritor.ykh.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyTeamModel extends BaseModel {
    /**
     * totalPage is an int, so a missing key leaves it at 0.
     */
    @SerializedName("totalPage")
    private int totalPage;
    @SerializedName("dataList")
    private List<DataListBean> dataList;
    @SerializedName("tjrName")
    private String tjrName;
    @SerializedName("tjrPhone")
    private String tjrPhone;
    @SerializedName("tjrIcon")
    private String tjrIcon;
    @SerializedName("zjNum")
    private String zjNum;

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataListBean> getDataList() {
        // A missing list yields a new empty list on every call, so adding to it never changes the
        // model.
        return dataList==null? new ArrayList<>():dataList;
    }

    public String getTjrName() {
        return tjrName==null?"":tjrName;
    }

    public String getTjrPhone() {
        return tjrPhone==null?"":tjrPhone;
    }

    public String getTjrIcon() {
        return tjrIcon==null?"":tjrIcon;
    }

    public String getZjNum() {
        return zjNum==null?"":zjNum;
    }

    public static class DataListBean implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("userIcon")
        private String userIcon;
        @SerializedName("adtime")
        private String adtime;
        /**
         * This per-member zjNum is separate from the top-level zjNum; MyTeamAdapter shows this one
         * on each row.
         */
        @SerializedName("zjNum")
        private String zjNum;
        @SerializedName("orderCount")
        private String orderCount;

        public String getId() {
            return id==null?"":id;
        }

        public String getNickName() {
            return nickName==null?"":nickName;
        }

        public String getUserIcon() {
            return userIcon==null?"":userIcon;
        }

        public String getAdtime() {
            return adtime==null?"":adtime;
        }

        public String getZjNum() {
            return zjNum==null?"":zjNum;
        }

        public String getOrderCount() {
            return orderCount==null?"":orderCount;
        }
    }
}
