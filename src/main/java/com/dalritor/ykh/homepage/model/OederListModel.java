/*
 * Gson-mapped page of orders with totalPage and a dataList of entries. Each entry has both
 * single-product fields (productName, productImage) and a productList of ProductListBean, plus
 * money, express and time strings. Every getter returns an empty string or a new empty list in
 * place of a missing value, so a caller can read whichever product fields are filled without null
 * checks.
 */
package com.dalritor.ykh.homepage.model;

import com.google.gson.annotations.SerializedName;
import com.dalritor.ykh.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class OederListModel extends BaseModel {
    /**
     * A primitive int: a response without totalPage reads as 0, which any paging comparison
     * against it must allow for.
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

    public static class DataListBean {
        @SerializedName("orderId")
        private String orderId;
        @SerializedName("orderNum")
        private String orderNum;
        @SerializedName("type")
        private String type;
        @SerializedName("status")
        private String status;
        /**
         * expressCode and expressNo are plain strings, and an empty string means the key was
         * absent or its value empty.
         */
        @SerializedName("expressCode")
        private String expressCode;
        @SerializedName("expressNo")
        private String expressNo;
        @SerializedName("productName")
        private String productName;
        @SerializedName("productImage")
        private String productImage;
        /**
         * payMoney and pubSharePreFee are money values kept as strings, so sums or comparisons
         * need parsing. An empty string from an absent key fails Double.parseDouble with
         * NumberFormatException.
         */
        @SerializedName("payMoney")
        private String payMoney;
        @SerializedName("pubSharePreFee")
        private String pubSharePreFee;
        @SerializedName("adtime")
        private String adtime;
        @SerializedName("productList")
        private List<ProductListBean> productList;

        public String getOrderId() {
            return orderId==null?"":orderId;
        }

        public String getOrderNum() {
            return orderNum==null?"":orderNum;
        }

        public String getType() {
            return type==null?"":type;
        }

        public String getStatus() {
            return status==null?"":status;
        }

        public String getProductName() {
            return productName==null?"":productName;
        }

        public String getProductImage() {
            return productImage==null?"":productImage;
        }

        public String getPayMoney() {
            return payMoney==null?"":payMoney;
        }

        public String getExpressCode() {
            return expressCode==null?"":expressCode;
        }

        public String getExpressNo() {
            return expressNo==null?"":expressNo;
        }

        public String getPubSharePreFee() {
            return pubSharePreFee==null?"":pubSharePreFee;
        }

        public String getAdtime() {
            return adtime==null?"":adtime;
        }

        /**
         * Uses the package's shared ProductListBean, so changing that class also changes how order
         * products parse.
         */
        public List<ProductListBean> getProductList() {
            return productList==null? new ArrayList<>():productList;
        }
    }
}
