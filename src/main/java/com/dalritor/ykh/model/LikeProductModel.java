/*
 * Holds one page of liked products parsed by Gson: the page count and items with id, name, icon,
 * price and sales as text, each "" when absent.
 */
package com.dalritor.ykh.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LikeProductModel extends BaseModel {
    /**
     * Primitive, so an absent totalPage reads 0.
     */
    @SerializedName("totalPage")
    private int totalPage;
    @SerializedName("dataList")
    private List<DataListBean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataListBean> getDataList() {
        // A fresh empty list on each call when dataList is null; it is not stored, so additions to
        // it are lost.
        return dataList==null? new ArrayList<>():dataList;
    }

    public static class DataListBean {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("icon")
        private String icon;
        @SerializedName("price")
        private String price;
        @SerializedName("sales")
        private String sales;

        public String getId() {
            return id==null?"":id;
        }

        public String getName() {
            return name==null?"":name;
        }

        public String getIcon() {
            return icon==null?"":icon;
        }

        public String getPrice() {
            return price==null?"":price;
        }

        public String getSales() {
            return sales==null?"":sales;
        }
    }
}
