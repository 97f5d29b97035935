/*
 * Holds a PDD product lookup as Gson parses it: a list of items, each with name, main image,
 * gallery, minimum group price, coupon discount, promotion rate and sales tip, all as text that
 * reads "" when absent.
 */
package com.dalritor.ykh.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PinDuoDuoGoodsDteailsModel extends BaseModel {
    @SerializedName("dataList")
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        // A new empty list when dataList is absent, so get(0) throws IndexOutOfBoundsException
        // unless size is checked first.
        return dataList==null? new ArrayList<>():dataList;
    }

    public static class DataListBean {
        /**
         * Field names match the JSON's snake_case keys, and the getters keep the underscores.
         */
        @SerializedName("goods_name")
        private String goods_name;
        @SerializedName("goods_image_url")
        private String goods_image_url;
        /**
         * Declared as one String, so a JSON array under this key makes Gson throw
         * JsonSyntaxException.
         */
        @SerializedName("goods_gallery_urls")
        private String goods_gallery_urls;
        @SerializedName("min_group_price")
        private String min_group_price;
        @SerializedName("coupon_discount")
        private String coupon_discount;
        @SerializedName("promotion_rate")
        private String promotion_rate;
        @SerializedName("sales_tip")
        private String sales_tip;

        public String getGoods_name() {
            return goods_name==null?"":goods_name;
        }

        public String getGoods_image_url() {
            return goods_image_url==null?"":goods_image_url;
        }

        public String getGoods_gallery_urls() {
            return goods_gallery_urls==null?"":goods_gallery_urls;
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
