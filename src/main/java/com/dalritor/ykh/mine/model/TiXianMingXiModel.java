/*
 * Gson model of a paged wallet-detail reply: totalPage and a list of rows, each with a title and a
 * money string that MyMoneyAdapter displays. The getters return "" for missing strings and a new
 * empty list for a missing dataList.
 */
package com.dalritor.ykh.mine.model;

import com.google.gson.annotations.SerializedName;
import com.dalritor.ykh.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class TiXianMingXiModel extends BaseModel {
    /**
     * A missing totalPage stays at 0.
     */
    @SerializedName("totalPage")
    private int totalPage;
    @SerializedName("dataList")
    private List<DataListBean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList==null? new ArrayList<>():dataList;
    }

    /**
     * Gson fills each row from its "title" and "money" keys, and money stays a string, not a
     * number.
     */
    public static class DataListBean {
        @SerializedName("title")
        private String title;
        @SerializedName("money")
        private String money;

        public String getTitle() {
            return title==null?"":title;
        }

        public String getMoney() {
            return money==null?"":money;
        }
    }
}
