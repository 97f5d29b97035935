/*
 * Gson-mapped page of goods with totalPage and a dataList of entries keyed by snake_case JSON
 * names. Each getter keeps the snake_case spelling and turns a missing value into an empty string,
 * or a missing list into a new empty list.
 */
package com.dalritor.ykh.homepage.model;

import com.google.gson.annotations.SerializedName;
import com.dalritor.ykh.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class PinDuoDuoModel extends BaseModel {
    /**
     * Reads as 0 when absent, since it is a primitive int.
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
        @SerializedName("goods_id")
        private String goods_id;
        @SerializedName("goods_name")
        private String goods_name;
        @SerializedName("goods_image_url")
        private String goods_image_url;
        @SerializedName("category_id")
        private String category_id;
        /**
         * min_group_price, coupon_discount and promotion_rate stay strings in whatever units the
         * JSON uses. Nothing here scales or converts them, so any display math must parse them and
         * handle the empty string an absent key produces.
         */
        @SerializedName("min_group_price")
        private String min_group_price;
        @SerializedName("coupon_discount")
        private String coupon_discount;
        @SerializedName("promotion_rate")
        private String promotion_rate;
        /**
         * Kept as a string, so any count in it must be parsed before comparing.
         */
        @SerializedName("sales_tip")
        private String sales_tip;

        public String getGoods_id() {
            return goods_id==null?"":goods_id;
        }

        public String getGoods_name() {
            return goods_name==null?"":goods_name;
        }

        public String getGoods_image_url() {
            return goods_image_url==null?"":goods_image_url;
        }

        public String getCategory_id() {
            return category_id==null?"":category_id;
        }

        public String getMin_group_price() {
            return min_group_price==null?"":min_group_price;
        }

        public String getCoupon_discount() {
            return coupon_discount==null?"":coupon_discount;
        }

        public String getPromotion_rate() {
            return promotion_rate==null?"":promotion_rate;
        }

        public String getSales_tip() {
            return sales_tip==null?"":sales_tip;
        }
    }
}
