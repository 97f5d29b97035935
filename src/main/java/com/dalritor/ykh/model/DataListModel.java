/*
 * Holds one page of a paged product list as Gson parses it: the page count and this page's items,
 * each with product id, name, image, prices, coupon amount, rebate and sales kept as text. Getters
 * swap a missing value for "" or an empty list, so callers skip null checks.
 */
package com.dalritor.ykh.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DataListModel extends BaseModel {
    /**
     * A primitive, so it stays 0 when the key is absent or null.
     */
    @SerializedName("totalPage")
    private int totalPage;
    @SerializedName("dataList")
    private List<DataListBean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataListBean> getDataList() {
        // The empty list is made fresh on each call and not stored, so items added to it are lost.
        return dataList==null? new ArrayList<>():dataList;
    }

    public static class DataListBean {
        @SerializedName("productId")
        private String productId;
        @SerializedName("productName")
        private String productName;
        @SerializedName("productImage")
        private String productImage;
        /**
         * Money fields are Strings; Gson reads a JSON number such as 9.9 into the text "9.9".
         */
        @SerializedName("price")
        private String price;
        @SerializedName("originalPrice")
        private String originalPrice;
        @SerializedName("couponMoney")
        private String couponMoney;
        @SerializedName("rebate")
        private String rebate;
        @SerializedName("sales")
        private String sales;

        public String getProductId() {
            return productId==null?"":productId;
        }

        public String getProductName() {
            return productName==null?"":productName;
        }

        public String getProductImage() {
            return productImage==null?"":productImage;
        }

        public String getPrice() {
            return price==null?"":price;
        }

        public String getOriginalPrice() {
            return originalPrice==null?"":originalPrice;
        }

        public String getCouponMoney() {
            return couponMoney==null?"":couponMoney;
        }

        public String getRebate() {
            return rebate==null?"":rebate;
        }

        public String getSales() {
            return sales==null?"":sales;
        }
    }
}
